// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class ay implements tr1 {
  public ay(Object... a) {}
}
