// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class nv implements tr1 {
  public nv(Object... a) {}
}
