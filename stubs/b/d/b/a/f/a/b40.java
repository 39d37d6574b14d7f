// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class b40 implements tr1 {
  public b40(Object... a) {}
}
