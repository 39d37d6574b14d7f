// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class b50 implements Factory {
  public b50(Object... a) {}
  public Object get() { return null; }
}
