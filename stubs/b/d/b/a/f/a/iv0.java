// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class iv0 implements dz0 {
  public iv0(Object... a) {}
}
