// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class yf0 implements tr1 {
  public yf0(Object... a) {}
}
