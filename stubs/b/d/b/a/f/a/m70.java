// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class m70 implements tr1 {
  public m70(Object... a) {}
}
