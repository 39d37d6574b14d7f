// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class u21 {
  public u21(Object... a) {}
}
