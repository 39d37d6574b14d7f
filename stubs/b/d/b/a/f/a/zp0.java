// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class zp0 implements Factory {
  public zp0(Object... a) {}
  public Object get() { return null; }
}
