// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class zu0 implements dz0 {
  public zu0(Object... a) {}
}
