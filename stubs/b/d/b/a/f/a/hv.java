// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class hv implements Factory {
  public hv(Object... a) {}
  public Object get() { return null; }
}
