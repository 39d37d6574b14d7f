// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class jz implements Factory {
  public jz(Object... a) {}
  public Object get() { return null; }
}
