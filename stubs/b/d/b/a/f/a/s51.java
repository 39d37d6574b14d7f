// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class s51 implements tr1 {
  public s51(Object... a) {}
}
