// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class h50 implements tr1 {
  public h50(Object... a) {}
}
