// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class r30 {
  public r30(Object... a) {}
}
