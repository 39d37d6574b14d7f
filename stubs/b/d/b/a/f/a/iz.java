// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class iz implements tr1 {
  public iz(Object... a) {}
}
