// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class bv0 implements tr1 {
  public bv0(Object... a) {}
}
