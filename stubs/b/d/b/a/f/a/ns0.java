// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class ns0 implements tr1 {
  public ns0(Object... a) {}
}
