// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class m11 implements tr1 {
  public m11(Object... a) {}
}
