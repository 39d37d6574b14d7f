// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class x40 implements tr1 {
  public x40(Object... a) {}
}
