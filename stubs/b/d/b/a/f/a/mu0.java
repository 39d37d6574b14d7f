// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class mu0 implements dz0 {
  public mu0(Object... a) {}
}
