// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class tj0 implements tr1 {
  public tj0(Object... a) {}
  public static <R> R a(Object... a) { return null; }
}
