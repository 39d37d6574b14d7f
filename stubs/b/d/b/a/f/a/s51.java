// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class s51 implements Factory {
  public s51(Object... a) {}
  public Object get() { return null; }
}
