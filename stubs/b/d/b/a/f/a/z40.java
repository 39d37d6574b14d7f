// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class z40 implements tr1 {
  public z40(Object... a) {}
}
