// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class si0 implements tr1 {
  public si0(Object... a) {}
}
