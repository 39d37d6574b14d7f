// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class ao0 implements tr1 {
  public ao0(Object... a) {}
}
