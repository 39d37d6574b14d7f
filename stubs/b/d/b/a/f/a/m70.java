// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class m70 implements Factory {
  public m70(Object... a) {}
  public Object get() { return null; }
}
