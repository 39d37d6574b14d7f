// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class e50 implements Factory {
  public e50(Object... a) {}
  public Object get() { return null; }
}
