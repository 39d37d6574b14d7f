// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class na0 implements tr1 {
  public na0(Object... a) {}
}
