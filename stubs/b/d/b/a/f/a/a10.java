// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class a10 implements tr1 {
  public a10(Object... a) {}
}
