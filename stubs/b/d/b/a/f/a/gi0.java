// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class gi0 {
  public gi0(Object... a) {}
  public static <R> R a(Object... a) { return null; }
}
