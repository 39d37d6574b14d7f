// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class zw implements Factory {
  public zw(Object... a) {}
  public Object get() { return null; }
}
