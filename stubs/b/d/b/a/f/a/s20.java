// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class s20 implements Factory {
  public s20(Object... a) {}
  public Object get() { return null; }
}
