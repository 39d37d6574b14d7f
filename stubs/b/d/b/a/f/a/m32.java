// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class m32 {
  public m32(Object... a) {}
}
