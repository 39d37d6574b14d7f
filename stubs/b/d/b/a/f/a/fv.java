// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class fv implements Factory {
  public fv(Object... a) {}
  public Object get() { return null; }
}
