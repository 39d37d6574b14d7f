// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class fb1 {
  public static <R> R a(Object... a) { return null; }
  public static <R> R f(Object... a) { return null; }
}
