// Stand-in for the ads library class.
package b.d.b.a.f.a;

/**
 * Every method here does nothing or returns null, and f.a returns an array of seven nulls.
 */
public class hn1<T, U> {
  public hn1(Object... a) {}
  public static java.util.Map defaultInstanceMap = new java.util.HashMap();
  public Object dynamicMethod(int m, Object a, Object b) { return null; }
  public static class DefaultParser<T> implements ads.di.component.ParserFactory<T> {
    public DefaultParser(Object... a) {}
  }
  public static class a_2<T, U> {
    public a_2(Object... a) {}
    public boolean c;
    public Object b_4;
    public void k() {}
    public Object j() { return null; }
  }
  public static class f {
    public static Object[] a() { return new Object[7]; }
  }
}
