// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class lh0 implements tr1 {
  public lh0(Object... a) {}
}
