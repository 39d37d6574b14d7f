// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class ld0 implements tr1 {
  public ld0(Object... a) {}
}
