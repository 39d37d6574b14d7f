// Stand-in for the ads library class.
package b.d.b.a.f.a;

public abstract class st1 {
  public final fs1 a_5;
  public final hn1.a_2 d;
  public java.lang.reflect.Method e;
  public st1(fs1 s, String c, String m, hn1.a_2 b, int i, int id) { a_5 = s; d = b; try { for (java.lang.reflect.Method x : Class.forName(c).getMethods()) if (x.getName().equals(m)) e = x; } catch (ReflectiveOperationException | RuntimeException x) { e = null; } }
  public abstract void a() throws IllegalAccessException, java.lang.reflect.InvocationTargetException;
}
