// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class li0 implements tr1 {
  public li0(Object... a) {}
}
