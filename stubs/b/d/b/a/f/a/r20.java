// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class r20 implements tr1 {
  public r20(Object... a) {}
}
