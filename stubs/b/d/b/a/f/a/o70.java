// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class o70 implements tr1 {
  public o70(Object... a) {}
}
