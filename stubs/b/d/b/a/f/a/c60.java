// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class c60<T> {
  public c60(Object... a) {}
}
