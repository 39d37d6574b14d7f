// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class yx0 implements dz0 {
  public yx0(Object... a) {}
}
