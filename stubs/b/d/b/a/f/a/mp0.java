// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class mp0 {
  public mp0(Object... a) {}
}
