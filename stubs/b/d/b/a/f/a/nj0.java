// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class nj0 implements tr1 {
  public nj0(Object... a) {}
}
