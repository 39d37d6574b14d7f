// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class c10 implements Factory {
  public c10(Object... a) {}
  public static c10 a(Object... a) { return new c10(a); }
  public Object get() { return null; }
}
