// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class b50 implements tr1 {
  public b50(Object... a) {}
}
