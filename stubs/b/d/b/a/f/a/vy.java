// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class vy implements tr1 {
  public vy(Object... a) {}
}
