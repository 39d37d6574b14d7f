// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class xo0 implements tr1 {
  public xo0(Object... a) {}
}
