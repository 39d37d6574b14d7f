// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class cm0 implements tr1 {
  public cm0(Object... a) {}
}
