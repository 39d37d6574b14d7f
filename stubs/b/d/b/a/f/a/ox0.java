// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class ox0 implements dz0 {
  public ox0(Object... a) {}
}
