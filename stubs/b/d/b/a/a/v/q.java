// Stand-in for the ads library class.
package b.d.b.a.a.v;

public class q {
  public static q B;
  public q c;
  public b.d.b.a.f.a.rp d;
  public <R> R a(Object... a) { return null; }
}
