// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class a00 implements Factory {
  public a00(Object... a) {}
  public Object get() { return null; }
}
