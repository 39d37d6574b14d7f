// Stand-in for the ads library class.
package ads.di.component;

public class ConsentFactory implements b.d.b.a.f.a.tr1 {
  public ConsentFactory(Object... a) {}
}
