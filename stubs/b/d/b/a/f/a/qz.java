// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class qz implements tr1 {
  public qz(Object... a) {}
}
