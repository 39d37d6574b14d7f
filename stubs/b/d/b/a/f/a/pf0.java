// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class pf0 implements Factory {
  public pf0(Object... a) {}
  public static pf0 a(Object... a) { return new pf0(a); }
  public Object get() { return null; }
}
