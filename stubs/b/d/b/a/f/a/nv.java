// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class nv implements Factory {
  public nv(Object... a) {}
  public Object get() { return null; }
}
