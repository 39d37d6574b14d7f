// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class q50 implements tr1 {
  public q50(Object... a) {}
}
