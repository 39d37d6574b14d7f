// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class cz0<T> {
  public cz0(Object... a) {}
}
