// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class pr0<T> implements tr1<T> {
  public pr0(Object... a) {}
}
