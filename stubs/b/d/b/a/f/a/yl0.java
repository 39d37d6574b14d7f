// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class yl0 implements tr1 {
  public yl0(Object... a) {}
}
