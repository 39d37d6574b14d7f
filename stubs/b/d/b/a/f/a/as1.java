// Stand-in for the ads library class.
package b.d.b.a.f.a;

import ads.di.component.ProducerListBuilder;
import dagger.internal.Factory;
public class as1<T> implements Factory<java.util.Set<T>> {
  public as1(Object... a) {}
  public static ProducerListBuilder a(int n, int m) { return new ProducerListBuilder(n, m, null); }
  public java.util.Set<T> get() { return null; }
}
