// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class h30 implements tr1 {
  public h30(Object... a) {}
}
