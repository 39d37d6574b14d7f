// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class lw implements Factory {
  public lw(Object... a) {}
  public Object get() { return null; }
}
