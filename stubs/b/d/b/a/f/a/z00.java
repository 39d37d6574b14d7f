// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class z00 implements tr1 {
  public z00(Object... a) {}
  public static <R> R a(Object... a) { return null; }
}
