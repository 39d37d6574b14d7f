// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class d50 implements tr1 {
  public d50(Object... a) {}
}
