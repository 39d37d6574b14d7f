// Stand-in for the ads library class.
package ads.di.component;

public class PixelFactory implements b.d.b.a.f.a.tr1 {
  public PixelFactory(Object... a) {}
}
