// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class zz implements Factory {
  public zz(Object... a) {}
  public Object get() { return null; }
}
