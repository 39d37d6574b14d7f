// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class jg0 implements tr1 {
  public jg0(Object... a) {}
}
