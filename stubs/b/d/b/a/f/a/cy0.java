// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class cy0 implements tr1 {
  public cy0(Object... a) {}
}
