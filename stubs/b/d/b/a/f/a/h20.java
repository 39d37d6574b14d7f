// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class h20 implements Factory {
  public h20(Object... a) {}
  public Object get() { return null; }
}
