// Stand-in for the ads library class.
package b.d.b.a.f.a;

public interface um0<T> {
  hd1<T> a(c51 c, v41 v);
  boolean b(c51 c, v41 v);
}
