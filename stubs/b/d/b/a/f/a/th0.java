// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class th0 implements tr1 {
  public th0(Object... a) {}
}
