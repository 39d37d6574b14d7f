// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class k11 implements Factory {
  public k11(Object... a) {}
  public Object get() { return null; }
}
