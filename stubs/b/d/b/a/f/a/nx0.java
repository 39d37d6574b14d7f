// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class nx0 implements tr1 {
  public nx0(Object... a) {}
}
