// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class bz implements tr1 {
  public bz(Object... a) {}
}
