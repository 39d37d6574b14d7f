// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class q70 implements tr1 {
  public q70(Object... a) {}
}
