// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class ph0 implements tr1 {
  public ph0(Object... a) {}
}
