// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class i60 implements tr1 {
  public i60(Object... a) {}
}
