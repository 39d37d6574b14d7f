// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class o40 implements tr1 {
  public o40(Object... a) {}
}
