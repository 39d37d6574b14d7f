// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class og0 implements Factory {
  public static final og0 a = new og0();
  public Object get() { return null; }
}
