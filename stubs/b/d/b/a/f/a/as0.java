// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class as0<T> implements tr1<T> {
  public as0(Object... a) {}
}
