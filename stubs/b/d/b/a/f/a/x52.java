// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class x52 {
  public static x52 j;
  public x52 f;
  public <R> R a(Object... a) { return null; }
}
