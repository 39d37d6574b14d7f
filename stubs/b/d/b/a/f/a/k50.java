// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class k50 implements tr1 {
  public k50(Object... a) {}
}
