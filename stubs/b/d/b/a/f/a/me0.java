// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class me0 implements tr1 {
  public me0(Object... a) {}
}
