// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class c00 implements Factory {
  public c00(Object... a) {}
  public static c00 a(Object... a) { return new c00(a); }
  public Object get() { return null; }
}
