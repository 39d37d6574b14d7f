// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class im0 implements tr1 {
  public im0(Object... a) {}
}
