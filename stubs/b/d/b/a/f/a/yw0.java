// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class yw0 implements dz0 {
  public yw0(Object... a) {}
}
