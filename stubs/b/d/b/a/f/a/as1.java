// Stand-in for the ads library class.
package b.d.b.a.f.a;

import ads.di.component.ProducerListBuilder;
public class as1<T> implements tr1<java.util.Set<T>> {
  public as1(Object... a) {}
  public static ProducerListBuilder a(int n, int m) { return new ProducerListBuilder(n, m, null); }
}
