// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class d80 {
  public d80(Object... a) {}
}
