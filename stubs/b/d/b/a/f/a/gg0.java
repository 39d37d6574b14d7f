// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class gg0 implements Factory {
  public gg0(Object... a) {}
  public static gg0 a(Object... a) { return new gg0(a); }
  public Object get() { return null; }
}
