// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class lm0 implements tr1 {
  public lm0(Object... a) {}
}
