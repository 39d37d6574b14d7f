// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class w70 implements tr1 {
  public w70(Object... a) {}
}
