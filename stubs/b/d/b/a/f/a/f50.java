// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class f50 implements tr1 {
  public f50(Object... a) {}
}
