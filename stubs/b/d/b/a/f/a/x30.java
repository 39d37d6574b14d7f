// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class x30 implements Factory {
  public x30(Object... a) {}
  public Object get() { return null; }
}
