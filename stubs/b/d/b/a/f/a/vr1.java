// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class vr1 implements Factory {
  public vr1(Object... a) {}
  public static xr1 a(int n) { return new xr1(); }
  public Object get() { return null; }
}
