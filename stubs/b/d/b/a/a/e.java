// Stand-in for the ads library class.
package b.d.b.a.a;

public class e {
  public e(Object... a) {}
  public boolean e;
  public int f;
}
