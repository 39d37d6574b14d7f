// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class j80 implements tr1 {
  public j80(Object... a) {}
}
