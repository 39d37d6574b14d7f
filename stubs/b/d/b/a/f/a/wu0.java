// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class wu0 implements tr1 {
  public wu0(Object... a) {}
}
