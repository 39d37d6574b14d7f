// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class l80 implements tr1 {
  public l80(Object... a) {}
}
