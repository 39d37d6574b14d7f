// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class j60 implements tr1 {
  public j60(Object... a) {}
}
