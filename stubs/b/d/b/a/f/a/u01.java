// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class u01 {
  public u01(Object... a) {}
}
