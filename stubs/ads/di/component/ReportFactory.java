// Stand-in for the ads library class.
package ads.di.component;

import dagger.internal.Factory;

public class ReportFactory implements Factory {
  public ReportFactory(Object... a) {}
  public Object get() { return null; }
}
