// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class fg0 implements tr1 {
  public fg0(Object... a) {}
}
