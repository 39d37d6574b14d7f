// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class q90 implements tr1 {
  public q90(Object... a) {}
}
