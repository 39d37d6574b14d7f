// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class n01 implements tr1 {
  public n01(Object... a) {}
}
