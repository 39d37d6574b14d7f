// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class b91 implements Factory {
  public b91(Object... a) {}
  public static b91 a(Object... a) { return new b91(a); }
  public Object get() { return null; }
}
