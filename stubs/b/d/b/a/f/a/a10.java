// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class a10 implements Factory {
  public a10(Object... a) {}
  public Object get() { return null; }
}
