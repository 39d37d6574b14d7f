// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class hv implements tr1 {
  public hv(Object... a) {}
}
