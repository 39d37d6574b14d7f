// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class h70 implements tr1 {
  public h70(Object... a) {}
}
