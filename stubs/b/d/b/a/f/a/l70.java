// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class l70 implements tr1 {
  public l70(Object... a) {}
}
