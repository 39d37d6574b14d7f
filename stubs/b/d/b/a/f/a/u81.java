// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class u81 implements Factory {
  public u81(Object... a) {}
  public Object get() { return null; }
}
