// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class v40 implements Factory {
  public v40(Object... a) {}
  public Object get() { return null; }
}
