// Stand-in for the ads library class.
package ads.di.component;

import dagger.internal.Factory;

public class PixelFactory implements Factory {
  public PixelFactory(Object... a) {}
  public Object get() { return null; }
}
