// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class zz implements tr1 {
  public zz(Object... a) {}
}
