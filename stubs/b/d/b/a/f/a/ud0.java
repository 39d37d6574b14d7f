// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class ud0 implements tr1 {
  public ud0(Object... a) {}
}
