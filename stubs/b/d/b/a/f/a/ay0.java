// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class ay0 implements dz0 {
  public ay0(Object... a) {}
}
