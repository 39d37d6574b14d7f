// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class j00 implements tr1 {
  public j00(Object... a) {}
}
