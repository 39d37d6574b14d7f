// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class i70 implements tr1 {
  public i70(Object... a) {}
}
