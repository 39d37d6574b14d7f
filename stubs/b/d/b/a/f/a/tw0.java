// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class tw0 implements dz0 {
  public tw0(Object... a) {}
}
