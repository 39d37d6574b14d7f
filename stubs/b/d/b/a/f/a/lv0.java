// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class lv0 implements dz0 {
  public lv0(Object... a) {}
}
