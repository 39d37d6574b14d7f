// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class w70 implements Factory {
  public w70(Object... a) {}
  public Object get() { return null; }
}
