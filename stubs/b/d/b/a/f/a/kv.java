// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class kv implements Factory {
  public kv(Object... a) {}
  public Object get() { return null; }
}
