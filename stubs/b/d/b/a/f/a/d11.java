// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class d11 implements Factory {
  public d11(Object... a) {}
  public Object get() { return null; }
}
