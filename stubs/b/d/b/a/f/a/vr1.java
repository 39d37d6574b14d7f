// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class vr1 implements tr1 {
  public vr1(Object... a) {}
  public static xr1 a(int n) { return new xr1(); }
}
