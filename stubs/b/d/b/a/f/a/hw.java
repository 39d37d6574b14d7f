// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class hw implements tr1 {
  public hw(Object... a) {}
  public static <R> R a(Object... a) { return null; }
}
