// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class m00 {
  public static <R> R a(Object... a) { return null; }
}
