// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class qh0 implements tr1 {
  public qh0(Object... a) {}
}
