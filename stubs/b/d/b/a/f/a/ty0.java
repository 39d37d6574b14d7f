// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class ty0 implements dz0 {
  public ty0(Object... a) {}
}
