// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class oi0 implements tr1 {
  public oi0(Object... a) {}
}
