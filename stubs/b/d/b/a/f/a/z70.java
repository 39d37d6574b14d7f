// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class z70 implements tr1 {
  public z70(Object... a) {}
}
