// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class n20 implements tr1 {
  public n20(Object... a) {}
}
