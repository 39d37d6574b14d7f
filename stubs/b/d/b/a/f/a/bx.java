// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class bx implements tr1 {
  public bx(Object... a) {}
}
