// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class w00 implements tr1 {
  public w00(Object... a) {}
  public static <R> R a(Object... a) { return null; }
}
