// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class yw implements Factory {
  public yw(Object... a) {}
  public Object get() { return null; }
}
