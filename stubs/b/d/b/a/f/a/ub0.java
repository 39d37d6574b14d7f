// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class ub0 implements tr1 {
  public ub0(Object... a) {}
}
