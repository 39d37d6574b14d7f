// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class h70 implements Factory {
  public h70(Object... a) {}
  public Object get() { return null; }
}
