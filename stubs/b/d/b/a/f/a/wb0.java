// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class wb0 implements tr1 {
  public wb0(Object... a) {}
}
