// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class ig0 implements Factory {
  public ig0(Object... a) {}
  public Object get() { return null; }
}
