// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class ls0 implements tr1 {
  public ls0(Object... a) {}
}
