// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class ld0 implements Factory {
  public ld0(Object... a) {}
  public Object get() { return null; }
}
