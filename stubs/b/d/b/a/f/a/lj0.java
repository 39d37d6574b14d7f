// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class lj0 implements tr1 {
  public lj0(Object... a) {}
}
