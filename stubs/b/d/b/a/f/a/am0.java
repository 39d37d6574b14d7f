// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class am0 implements tr1 {
  public am0(Object... a) {}
}
