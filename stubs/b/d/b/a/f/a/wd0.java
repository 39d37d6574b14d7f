// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class wd0 implements tr1 {
  public wd0(Object... a) {}
}
