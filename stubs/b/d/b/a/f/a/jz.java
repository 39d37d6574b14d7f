// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class jz implements tr1 {
  public jz(Object... a) {}
}
