// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class as0<T> implements Factory<T> {
  public as0(Object... a) {}
  public T get() { return null; }
}
