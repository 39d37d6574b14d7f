// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class xv0 implements dz0 {
  public xv0(Object... a) {}
}
