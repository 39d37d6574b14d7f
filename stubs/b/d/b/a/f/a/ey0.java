// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class ey0 implements dz0 {
  public ey0(Object... a) {}
}
