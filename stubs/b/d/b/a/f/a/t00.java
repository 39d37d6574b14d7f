// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class t00 implements tr1 {
  public t00(Object... a) {}
}
