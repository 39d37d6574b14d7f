// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class a61 implements tr1 {
  public a61(Object... a) {}
  public static <R> R a(Object... a) { return null; }
}
