// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class fj0 {
  public fj0(Object... a) {}
}
