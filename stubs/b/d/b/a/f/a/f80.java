// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class f80 implements Factory {
  public f80(Object... a) {}
  public Object get() { return null; }
}
