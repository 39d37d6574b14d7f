// Stand-in for the ads library class.
package b.d.b.a.f.a;

public interface dz0<T> {
  default hd1<T> a() { return null; }
}
