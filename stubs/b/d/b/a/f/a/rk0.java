// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class rk0 implements tr1 {
  public rk0(Object... a) {}
}
