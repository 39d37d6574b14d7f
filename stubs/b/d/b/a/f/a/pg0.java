// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class pg0 implements tr1 {
  public pg0(Object... a) {}
}
