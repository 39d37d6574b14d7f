// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class ii0 implements tr1 {
  public ii0(Object... a) {}
}
