// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class lx0 implements dz0 {
  public lx0(Object... a) {}
}
