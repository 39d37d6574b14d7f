// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class ji0 implements tr1 {
  public ji0(Object... a) {}
}
