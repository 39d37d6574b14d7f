// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class zp0 implements tr1 {
  public zp0(Object... a) {}
}
