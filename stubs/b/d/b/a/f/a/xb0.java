// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class xb0 implements Factory {
  public xb0(Object... a) {}
  public Object get() { return null; }
}
