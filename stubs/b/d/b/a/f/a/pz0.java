// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class pz0 implements tr1 {
  public pz0(Object... a) {}
}
