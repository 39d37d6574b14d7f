// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class y10 implements tr1 {
  public y10(Object... a) {}
}
