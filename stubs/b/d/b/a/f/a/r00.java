// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class r00 {
  public r00(Object... a) {}
  public android.os.Bundle c;
  public Object d;
  public static class a_2<T, U> {
    public a_2(Object... a) {}
  }
}
