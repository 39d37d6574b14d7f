// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class j01 implements tr1 {
  public j01(Object... a) {}
}
