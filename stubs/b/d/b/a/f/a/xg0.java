// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class xg0 implements Factory {
  public static final xg0 a = new xg0();
  public Object get() { return null; }
}
