// Stand-in for the ads library class.
package ads.di.component;

public class ReportFactory implements b.d.b.a.f.a.tr1 {
  public ReportFactory(Object... a) {}
}
