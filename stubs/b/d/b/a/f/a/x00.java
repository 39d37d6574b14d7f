// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class x00 implements tr1 {
  public x00(Object... a) {}
}
