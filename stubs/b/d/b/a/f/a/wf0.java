// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class wf0 implements tr1 {
  public wf0(Object... a) {}
}
