// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class jy0 implements dz0 {
  public jy0(Object... a) {}
}
