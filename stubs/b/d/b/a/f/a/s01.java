// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class s01 implements tr1 {
  public s01(Object... a) {}
}
