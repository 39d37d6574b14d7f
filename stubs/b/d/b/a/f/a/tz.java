// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class tz implements tr1 {
  public tz(Object... a) {}
}
