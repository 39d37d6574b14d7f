// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class x30 implements tr1 {
  public x30(Object... a) {}
}
