// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class xu0 implements tr1 {
  public xu0(Object... a) {}
}
