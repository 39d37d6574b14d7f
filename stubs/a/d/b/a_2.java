// Stand-in for the ads library class.
package a.d.b;

public class a_2 {
  public a_2(Object... a) {}
  public static <R> R a(Object... a) { return null; }
  public static <R> R j(Object... a) { return null; }
  public static <R> R f(Object... a) { return null; }
  public static <R> R c(Object... a) { return null; }
}
