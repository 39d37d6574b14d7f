// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class f00 {
  public f00(Object... a) {}
}
