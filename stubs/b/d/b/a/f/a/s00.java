// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class s00 implements tr1 {
  public s00(Object... a) {}
}
