// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class zw implements tr1 {
  public zw(Object... a) {}
}
