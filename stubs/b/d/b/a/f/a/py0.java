// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class py0 implements tr1 {
  public py0(Object... a) {}
}
