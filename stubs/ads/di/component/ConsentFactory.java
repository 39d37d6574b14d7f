// Stand-in for the ads library class.
package ads.di.component;

import dagger.internal.Factory;

public class ConsentFactory implements Factory {
  public ConsentFactory(Object... a) {}
  public Object get() { return null; }
}
