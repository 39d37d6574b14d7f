// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class bv implements Factory {
  public bv(Object... a) {}
  public static bv a(Object... a) { return new bv(a); }
  public Object get() { return null; }
}
