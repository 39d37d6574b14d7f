// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class qa0 implements tr1 {
  public qa0(Object... a) {}
}
