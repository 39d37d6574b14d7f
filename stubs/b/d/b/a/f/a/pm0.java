// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class pm0 implements tr1 {
  public pm0(Object... a) {}
}
