// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class zv0 implements tr1 {
  public zv0(Object... a) {}
}
