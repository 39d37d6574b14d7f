// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class wx0 implements tr1 {
  public wx0(Object... a) {}
}
