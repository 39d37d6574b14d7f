// Stand-in for the ads library class.
package ads.di.component;

public class FetchFactory implements b.d.b.a.f.a.tr1 {
  public FetchFactory(Object... a) {}
}
