// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class nd0 implements tr1 {
  public nd0(Object... a) {}
}
