// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class u00 implements tr1 {
  public u00(Object... a) {}
}
