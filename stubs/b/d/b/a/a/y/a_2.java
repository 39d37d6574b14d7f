// Stand-in for the ads library class.
package b.d.b.a.a.y;

public class a_2 {
  public a_2(Object... a) {}
}
