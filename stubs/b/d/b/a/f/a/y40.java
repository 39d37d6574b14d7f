// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class y40 implements tr1 {
  public y40(Object... a) {}
}
