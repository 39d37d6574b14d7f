// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class p70 implements tr1 {
  public p70(Object... a) {}
}
