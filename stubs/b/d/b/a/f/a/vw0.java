// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class vw0 implements tr1 {
  public vw0(Object... a) {}
}
