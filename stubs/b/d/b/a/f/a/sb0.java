// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class sb0 implements tr1 {
  public sb0(Object... a) {}
}
