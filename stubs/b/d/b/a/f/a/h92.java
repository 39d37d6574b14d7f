// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class h92 {
  public h92(Object... a) {}
}
