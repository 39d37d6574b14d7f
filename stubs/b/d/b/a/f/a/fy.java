// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class fy<T> implements Factory<T> {
  public fy(Object... a) {}
  public T get() { return null; }
}
