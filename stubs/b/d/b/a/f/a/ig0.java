// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class ig0 implements tr1 {
  public ig0(Object... a) {}
}
