// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class rj0 implements tr1 {
  public rj0(Object... a) {}
}
