// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class nw implements tr1 {
  public nw(Object... a) {}
}
