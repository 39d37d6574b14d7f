// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class ds0 {
  public ds0(Object... a) {}
  public Object value;
}
