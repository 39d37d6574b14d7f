// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class sf0 implements Factory {
  public sf0(Object... a) {}
  public static sf0 a(Object... a) { return new sf0(a); }
  public Object get() { return null; }
}
