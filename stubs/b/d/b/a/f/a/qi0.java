// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class qi0 implements tr1 {
  public qi0(Object... a) {}
}
