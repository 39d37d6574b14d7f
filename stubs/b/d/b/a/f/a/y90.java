// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class y90 implements tr1 {
  public y90(Object... a) {}
}
