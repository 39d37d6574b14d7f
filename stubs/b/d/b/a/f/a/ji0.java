// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class ji0 implements Factory {
  public ji0(Object... a) {}
  public Object get() { return null; }
}
