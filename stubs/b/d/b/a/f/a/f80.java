// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class f80 implements tr1 {
  public f80(Object... a) {}
}
