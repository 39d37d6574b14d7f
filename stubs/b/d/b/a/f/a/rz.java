// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class rz implements tr1 {
  public rz(Object... a) {}
}
