// Stand-in for the ads library class.
package b.d.b.a.f.a;

public interface tr1<T> extends ds1<T> {
  default T get() { return null; }
}
