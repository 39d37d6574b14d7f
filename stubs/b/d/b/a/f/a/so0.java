// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class so0 implements tr1 {
  public so0(Object... a) {}
}
