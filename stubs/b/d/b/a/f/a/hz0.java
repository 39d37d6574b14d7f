// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class hz0<T> implements tr1<T> {
  public hz0(Object... a) {}
}
