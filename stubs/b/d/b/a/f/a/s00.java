// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class s00 implements Factory {
  public s00(Object... a) {}
  public Object get() { return null; }
}
