// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class q10 implements tr1 {
  public q10(Object... a) {}
}
