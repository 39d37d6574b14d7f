// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class vw implements tr1 {
  public vw(Object... a) {}
}
