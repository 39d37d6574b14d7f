// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class ev0 implements dz0 {
  public ev0(Object... a) {}
}
