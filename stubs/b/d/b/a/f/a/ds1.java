// Stand-in for the ads library class.
package b.d.b.a.f.a;

public interface ds1<T> {
  T get();
}
