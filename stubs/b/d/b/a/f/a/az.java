// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class az implements tr1 {
  public az(Object... a) {}
}
