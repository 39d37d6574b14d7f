// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class tv0 implements tr1 {
  public tv0(Object... a) {}
}
