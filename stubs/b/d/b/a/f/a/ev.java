// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class ev implements tr1 {
  public ev(Object... a) {}
}
