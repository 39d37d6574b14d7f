// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class b61 implements tr1 {
  public b61(Object... a) {}
}
