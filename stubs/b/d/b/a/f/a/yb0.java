// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class yb0 implements tr1 {
  public yb0(Object... a) {}
}
