// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class c61 implements tr1 {
  public c61(Object... a) {}
  public static <R> R a(Object... a) { return null; }
}
