// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class hz0<T> implements Factory<T> {
  public hz0(Object... a) {}
  public T get() { return null; }
}
