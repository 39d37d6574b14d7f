// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class ly0 implements tr1 {
  public ly0(Object... a) {}
}
