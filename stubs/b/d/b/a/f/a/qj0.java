// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class qj0 implements tr1 {
  public qj0(Object... a) {}
  public static <R> R a(Object... a) { return null; }
}
