// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class fv0 implements tr1 {
  public fv0(Object... a) {}
}
