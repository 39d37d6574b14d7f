// Stand-in for the ads library class.
package ads.di.component;

public class CookieSyncFactory implements b.d.b.a.f.a.tr1 {
  public CookieSyncFactory(Object... a) {}
}
