// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class u51 implements tr1 {
  public u51(Object... a) {}
}
