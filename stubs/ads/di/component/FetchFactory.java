// Stand-in for the ads library class.
package ads.di.component;

import dagger.internal.Factory;

public class FetchFactory implements Factory {
  public FetchFactory(Object... a) {}
  public Object get() { return null; }
}
