// Stand-in for the ads library class.
package ads.di.component;

import dagger.internal.Factory;

public class CookieSyncFactory implements Factory {
  public CookieSyncFactory(Object... a) {}
  public Object get() { return null; }
}
