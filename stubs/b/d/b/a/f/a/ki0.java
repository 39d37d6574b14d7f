// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class ki0 implements tr1 {
  public ki0(Object... a) {}
}
