// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class ev implements Factory {
  public ev(Object... a) {}
  public Object get() { return null; }
}
