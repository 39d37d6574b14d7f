// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class k11 implements tr1 {
  public k11(Object... a) {}
}
