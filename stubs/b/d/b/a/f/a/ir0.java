// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class ir0 {
  public ir0(Object... a) {}
}
