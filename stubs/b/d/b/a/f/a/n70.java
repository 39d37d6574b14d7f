// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class n70 implements Factory {
  public n70(Object... a) {}
  public Object get() { return null; }
}
