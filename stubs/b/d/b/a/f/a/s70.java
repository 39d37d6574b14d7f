// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class s70 implements tr1 {
  public s70(Object... a) {}
}
