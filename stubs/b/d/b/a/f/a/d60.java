// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class d60 implements tr1 {
  public d60(Object... a) {}
}
