// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class d01 implements tr1 {
  public d01(Object... a) {}
}
