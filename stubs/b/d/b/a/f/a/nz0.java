// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class nz0 implements dz0 {
  public nz0(Object... a) {}
}
