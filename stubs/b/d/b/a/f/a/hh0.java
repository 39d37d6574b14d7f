// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class hh0 implements tr1 {
  public hh0(Object... a) {}
}
