// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class w00 implements Factory {
  public w00(Object... a) {}
  public static <R> R a(Object... a) { return null; }
  public Object get() { return null; }
}
