// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class bh0 implements Factory {
  public static final bh0 a = new bh0();
  public Object get() { return null; }
}
