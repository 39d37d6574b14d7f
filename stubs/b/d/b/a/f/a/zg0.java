// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class zg0 implements Factory {
  public static final zg0 a = new zg0();
  public Object get() { return null; }
}
