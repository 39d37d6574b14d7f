// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class pv0 implements tr1 {
  public pv0(Object... a) {}
}
