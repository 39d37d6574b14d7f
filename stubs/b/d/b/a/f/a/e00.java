// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class e00 implements tr1 {
  public e00(Object... a) {}
}
