// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class ny0 implements dz0 {
  public ny0(Object... a) {}
}
