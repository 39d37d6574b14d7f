// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class v60 implements tr1 {
  public v60(Object... a) {}
}
