// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class n50 implements tr1 {
  public n50(Object... a) {}
}
