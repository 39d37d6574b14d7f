// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class r70 implements tr1 {
  public r70(Object... a) {}
}
