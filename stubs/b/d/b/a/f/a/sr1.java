// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class sr1<T> implements tr1<T> {
  public sr1(Object... a) {}
  public static void a(Object d, Object p) {}
}
