// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class gm0 implements tr1 {
  public gm0(Object... a) {}
}
