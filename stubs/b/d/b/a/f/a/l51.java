// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class l51 {
  public l51 a;
  public <R> R a(Object... a) { return null; }
}
