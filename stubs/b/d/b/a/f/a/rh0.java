// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class rh0 implements tr1 {
  public rh0(Object... a) {}
}
