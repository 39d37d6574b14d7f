// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class v81 implements tr1 {
  public v81(Object... a) {}
}
