// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class kg0 implements tr1 {
  public kg0(Object... a) {}
}
