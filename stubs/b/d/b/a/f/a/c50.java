// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class c50 implements tr1 {
  public c50(Object... a) {}
}
