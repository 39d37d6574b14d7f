// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class tw implements Factory {
  public tw(Object... a) {}
  public Object get() { return null; }
}
