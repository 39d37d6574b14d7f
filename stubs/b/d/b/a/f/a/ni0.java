// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class ni0 implements tr1 {
  public ni0(Object... a) {}
}
