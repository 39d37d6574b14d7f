// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class u40 implements tr1 {
  public u40(Object... a) {}
}
