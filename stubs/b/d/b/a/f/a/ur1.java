// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class ur1 {
  public static <R> R a(ds1 p) { return (R) p; }
  public static pr1 b(Object p) { return null; }
}
