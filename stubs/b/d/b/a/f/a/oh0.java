// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class oh0 implements tr1 {
  public oh0(Object... a) {}
}
