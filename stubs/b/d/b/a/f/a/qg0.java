// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class qg0 implements Factory {
  public static final qg0 a = new qg0();
  public Object get() { return null; }
}
