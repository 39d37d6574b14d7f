// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class v00 implements tr1 {
  public v00(Object... a) {}
}
