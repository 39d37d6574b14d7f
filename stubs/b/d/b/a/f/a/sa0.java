// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class sa0 implements tr1 {
  public sa0(Object... a) {}
}
