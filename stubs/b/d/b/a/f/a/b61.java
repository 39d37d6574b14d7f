// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class b61 implements Factory {
  public b61(Object... a) {}
  public Object get() { return null; }
}
