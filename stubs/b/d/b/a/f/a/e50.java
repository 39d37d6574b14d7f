// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class e50 implements tr1 {
  public e50(Object... a) {}
}
