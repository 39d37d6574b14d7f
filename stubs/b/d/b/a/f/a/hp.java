// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class hp {
  public hp L() { return this; }
  public void a(Object o) {}
  public void loadUrl(String u) {}
}
