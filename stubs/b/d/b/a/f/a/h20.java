// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class h20 implements tr1 {
  public h20(Object... a) {}
}
