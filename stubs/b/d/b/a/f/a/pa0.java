// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class pa0 implements tr1 {
  public pa0(Object... a) {}
}
