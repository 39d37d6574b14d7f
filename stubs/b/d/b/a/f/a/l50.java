// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class l50 implements tr1 {
  public l50(Object... a) {}
}
