// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class sy0 implements dz0 {
  public sy0(Object... a) {}
}
