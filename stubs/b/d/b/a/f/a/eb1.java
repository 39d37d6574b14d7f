// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class eb1 {
  public <R> R b(Object... a) { return null; }
  public <R> R a(Object... a) { return null; }
}
