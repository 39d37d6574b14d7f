// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class r40 {
  public r40(Object... a) {}
  public h31 k;
  public java.util.Set e;
}
