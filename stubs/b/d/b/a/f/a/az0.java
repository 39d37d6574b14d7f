// Stand-in for the ads library class.
package b.d.b.a.f.a;

public interface az0<T> {
  void augment(Object o);
}
