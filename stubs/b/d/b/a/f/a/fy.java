// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class fy<T> implements tr1<T> {
  public fy(Object... a) {}
}
