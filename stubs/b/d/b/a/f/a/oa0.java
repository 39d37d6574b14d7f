// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class oa0 implements Factory {
  public static final oa0 a = new oa0();
  public Object get() { return null; }
}
