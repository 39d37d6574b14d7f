// Stand-in for the ads library class.
package b.d.b.a.a.v;

public class b_2 {
  public b_2(Object... a) {}
}
