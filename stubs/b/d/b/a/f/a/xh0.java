// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class xh0 implements tr1 {
  public xh0(Object... a) {}
}
