// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class uf0 {
  public uf0(Object... a) {}
  public void a() {}
}
