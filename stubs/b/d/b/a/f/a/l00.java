// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class l00 implements tr1 {
  public l00(Object... a) {}
}
