// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class j11 implements tr1 {
  public j11(Object... a) {}
}
