// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class tt0 {
  public tt0(Object... a) {}
}
