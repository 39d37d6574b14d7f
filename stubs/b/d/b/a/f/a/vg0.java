// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class vg0 implements tr1 {
  public vg0(Object... a) {}
}
