// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class r70 implements Factory {
  public r70(Object... a) {}
  public Object get() { return null; }
}
