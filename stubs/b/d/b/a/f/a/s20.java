// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class s20 implements tr1 {
  public s20(Object... a) {}
}
