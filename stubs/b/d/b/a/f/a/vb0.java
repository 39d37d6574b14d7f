// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class vb0 implements tr1 {
  public vb0(Object... a) {}
}
