// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class q10 implements Factory {
  public q10(Object... a) {}
  public Object get() { return null; }
}
