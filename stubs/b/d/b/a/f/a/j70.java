// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class j70 implements tr1 {
  public j70(Object... a) {}
}
