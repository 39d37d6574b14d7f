// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class z70 implements Factory {
  public z70(Object... a) {}
  public Object get() { return null; }
}
