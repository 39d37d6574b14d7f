// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class l11 implements tr1 {
  public l11(Object... a) {}
}
