// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class gd1 {
  public <R> R a(Object... a) { return null; }
}
