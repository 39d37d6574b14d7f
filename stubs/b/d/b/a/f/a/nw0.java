// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class nw0 implements tr1 {
  public nw0(Object... a) {}
}
