// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class lw0 implements dz0 {
  public lw0(Object... a) {}
}
