// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class b00 implements tr1 {
  public b00(Object... a) {}
}
