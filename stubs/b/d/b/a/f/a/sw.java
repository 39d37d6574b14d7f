// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class sw implements tr1 {
  public sw(Object... a) {}
}
