// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class f70 implements tr1 {
  public f70(Object... a) {}
}
