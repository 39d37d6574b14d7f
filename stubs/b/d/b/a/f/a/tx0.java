// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class tx0 implements dz0 {
  public tx0(Object... a) {}
}
