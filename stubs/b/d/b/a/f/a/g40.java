// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class g40 implements tr1 {
  public g40(Object... a) {}
}
