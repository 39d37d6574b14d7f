// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class uz implements Factory {
  public uz(Object... a) {}
  public Object get() { return null; }
}
