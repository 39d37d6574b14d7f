// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class h11 implements tr1 {
  public h11(Object... a) {}
}
