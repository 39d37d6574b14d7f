// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class sz0 implements tr1 {
  public sz0(Object... a) {}
}
