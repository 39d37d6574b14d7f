// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class v60 implements Factory {
  public v60(Object... a) {}
  public Object get() { return null; }
}
