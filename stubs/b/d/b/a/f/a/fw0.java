// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class fw0 implements dz0 {
  public fw0(Object... a) {}
}
