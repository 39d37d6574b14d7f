// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class w40 implements tr1 {
  public w40(Object... a) {}
}
