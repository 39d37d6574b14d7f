// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class a00 implements tr1 {
  public a00(Object... a) {}
}
