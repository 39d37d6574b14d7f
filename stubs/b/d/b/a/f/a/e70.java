// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class e70 {
  public e70(Object... a) {}
  public d80 a;
  public hp b_4;
}
