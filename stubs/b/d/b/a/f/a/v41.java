// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class v41 {
  public v41(Object... a) {}
  public y41 p;
  public java.util.List<u41> r;
  public Object s;
}
