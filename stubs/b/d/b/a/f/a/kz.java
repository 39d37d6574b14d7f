// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class kz implements tr1 {
  public kz(Object... a) {}
}
