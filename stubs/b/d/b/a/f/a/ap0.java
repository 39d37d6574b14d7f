// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class ap0 implements tr1 {
  public ap0(Object... a) {}
}
