// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class pd0 implements tr1 {
  public pd0(Object... a) {}
}
