// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class d11 implements tr1 {
  public d11(Object... a) {}
}
