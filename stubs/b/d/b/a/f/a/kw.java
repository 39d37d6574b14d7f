// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class kw {
  public kw(Object... a) {}
  public zx a;
  public android.view.View b;
  public u41 c;
  public hp d;
  public <R> R a(Object... a) { return null; }
}
