// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class v40 implements tr1 {
  public v40(Object... a) {}
}
