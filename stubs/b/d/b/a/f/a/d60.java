// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class d60 implements Factory {
  public d60(Object... a) {}
  public Object get() { return null; }
}
