// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class xl0 implements tr1 {
  public xl0(Object... a) {}
}
