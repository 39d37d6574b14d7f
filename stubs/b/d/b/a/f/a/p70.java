// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class p70 implements Factory {
  public p70(Object... a) {}
  public Object get() { return null; }
}
