// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class qw implements tr1 {
  public qw(Object... a) {}
}
