// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class wz0 {
  public wz0(Object... a) {}
}
