// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class yw implements tr1 {
  public yw(Object... a) {}
}
