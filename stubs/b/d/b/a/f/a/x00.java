// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class x00 implements Factory {
  public x00(Object... a) {}
  public Object get() { return null; }
}
