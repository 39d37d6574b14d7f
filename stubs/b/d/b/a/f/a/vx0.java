// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class vx0 implements tr1 {
  public vx0(Object... a) {}
}
