// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class l11 implements Factory {
  public l11(Object... a) {}
  public Object get() { return null; }
}
