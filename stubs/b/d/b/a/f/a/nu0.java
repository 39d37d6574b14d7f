// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class nu0 implements tr1 {
  public nu0(Object... a) {}
}
