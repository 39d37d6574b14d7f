// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class mz implements tr1 {
  public mz(Object... a) {}
}
