// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class t11 implements tr1 {
  public t11(Object... a) {}
}
