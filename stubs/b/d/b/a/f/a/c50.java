// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class c50 implements Factory {
  public c50(Object... a) {}
  public Object get() { return null; }
}
