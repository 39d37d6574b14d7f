// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class ow implements tr1 {
  public ow(Object... a) {}
}
