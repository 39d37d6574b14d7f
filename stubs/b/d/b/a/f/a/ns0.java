// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class ns0 implements Factory {
  public ns0(Object... a) {}
  public Object get() { return null; }
}
