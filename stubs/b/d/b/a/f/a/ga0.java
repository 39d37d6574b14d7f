// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class ga0 implements tr1 {
  public ga0(Object... a) {}
}
