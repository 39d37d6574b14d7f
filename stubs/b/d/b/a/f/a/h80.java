// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class h80 implements tr1 {
  public h80(Object... a) {}
}
