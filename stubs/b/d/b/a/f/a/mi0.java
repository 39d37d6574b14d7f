// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class mi0 implements tr1 {
  public mi0(Object... a) {}
}
