// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class an0 {
  public String a;
  public Object b, c;
}
