// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class z50 implements tr1 {
  public z50(Object... a) {}
}
