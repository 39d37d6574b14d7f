// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class fs0 implements tr1 {
  public fs0(Object... a) {}
}
