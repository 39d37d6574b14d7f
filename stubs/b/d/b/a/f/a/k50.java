// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class k50 implements Factory {
  public k50(Object... a) {}
  public Object get() { return null; }
}
