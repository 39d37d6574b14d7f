// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class gr0 implements tr1 {
  public gr0(Object... a) {}
}
