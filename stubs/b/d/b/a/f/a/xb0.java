// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class xb0 implements tr1 {
  public xb0(Object... a) {}
}
