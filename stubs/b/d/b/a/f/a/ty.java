// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class ty implements tr1 {
  public ty(Object... a) {}
  public static <R> R a(Object... a) { return null; }
}
