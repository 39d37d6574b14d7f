// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class jw0 implements tr1 {
  public jw0(Object... a) {}
}
