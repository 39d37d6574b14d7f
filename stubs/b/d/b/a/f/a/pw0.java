// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class pw0 implements dz0 {
  public pw0(Object... a) {}
}
