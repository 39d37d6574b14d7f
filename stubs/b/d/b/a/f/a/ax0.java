// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class ax0 implements tr1 {
  public ax0(Object... a) {}
}
