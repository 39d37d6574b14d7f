// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class jm0 implements Factory {
  public static final jm0 a = new jm0();
  public Object get() { return null; }
}
