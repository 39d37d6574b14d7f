// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class w50 implements Factory {
  public static final w50 a = new w50();
  public Object get() { return null; }
}
