// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class dv implements tr1 {
  public dv(Object... a) {}
}
