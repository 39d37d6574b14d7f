// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class mg0 implements tr1 {
  public mg0(Object... a) {}
}
