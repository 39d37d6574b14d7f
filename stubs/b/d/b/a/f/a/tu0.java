// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class tu0 implements dz0 {
  public tu0(Object... a) {}
}
