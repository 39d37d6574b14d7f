// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class m50 implements tr1 {
  public m50(Object... a) {}
}
