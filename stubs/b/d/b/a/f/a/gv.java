// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class gv implements Factory {
  public gv(Object... a) {}
  public Object get() { return null; }
}
