// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class i30 implements tr1 {
  public i30(Object... a) {}
}
