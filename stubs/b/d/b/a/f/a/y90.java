// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class y90 implements Factory {
  public y90(Object... a) {}
  public Object get() { return null; }
}
