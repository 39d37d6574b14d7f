// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class h10 implements tr1 {
  public h10(Object... a) {}
}
