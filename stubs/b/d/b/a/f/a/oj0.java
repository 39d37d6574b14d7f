// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class oj0 implements tr1 {
  public oj0(Object... a) {}
}
