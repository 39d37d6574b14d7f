// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class z51 implements tr1 {
  public z51(Object... a) {}
}
