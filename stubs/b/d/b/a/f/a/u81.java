// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class u81 implements tr1 {
  public u81(Object... a) {}
}
