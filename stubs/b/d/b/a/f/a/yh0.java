// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class yh0 implements tr1 {
  public yh0(Object... a) {}
}
