// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class nh0 implements tr1 {
  public nh0(Object... a) {}
}
