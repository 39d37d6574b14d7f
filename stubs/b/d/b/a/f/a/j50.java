// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class j50 implements tr1 {
  public j50(Object... a) {}
}
