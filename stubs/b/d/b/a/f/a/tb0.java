// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class tb0 implements tr1 {
  public tb0(Object... a) {}
}
