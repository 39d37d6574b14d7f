// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class wr1<T> implements tr1<T> {
  public final T v;
  public wr1(T v) { this.v = v; }
  public T get() { return v; }
  public static <T> wr1<T> a(T o) { return new wr1<>(o); }
  public static <T> wr1<T> b(T o) { return new wr1<>(o); }
}
