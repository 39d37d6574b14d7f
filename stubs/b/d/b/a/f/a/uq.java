// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class uq {
  public static <R> R b(Object... a) { return null; }
}
