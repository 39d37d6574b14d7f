// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class iz implements Factory {
  public iz(Object... a) {}
  public Object get() { return null; }
}
