// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class uy0 implements tr1 {
  public uy0(Object... a) {}
}
