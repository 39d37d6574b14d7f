// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class q31 {
  public q31(Object... a) {}
}
