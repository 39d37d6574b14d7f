// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class z40 implements Factory {
  public z40(Object... a) {}
  public Object get() { return null; }
}
