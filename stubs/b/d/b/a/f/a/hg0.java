// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class hg0 implements tr1 {
  public hg0(Object... a) {}
}
