// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class rp {
  public static hp a(Object... a) { return null; }
}
