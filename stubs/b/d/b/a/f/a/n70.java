// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class n70 implements tr1 {
  public n70(Object... a) {}
}
