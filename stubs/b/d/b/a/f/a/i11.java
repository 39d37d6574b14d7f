// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class i11 implements tr1 {
  public i11(Object... a) {}
}
