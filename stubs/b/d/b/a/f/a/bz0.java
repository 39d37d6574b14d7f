// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class bz0 implements tr1 {
  public bz0(Object... a) {}
}
