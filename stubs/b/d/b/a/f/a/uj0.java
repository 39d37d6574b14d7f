// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class uj0 implements Factory {
  public static final uj0 a = new uj0();
  public Object get() { return null; }
}
