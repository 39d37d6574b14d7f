// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class ku0 implements dz0 {
  public ku0(Object... a) {}
}
