// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class ot0 {
  public ot0 d, c;
  public void a(int i) {}
}
