// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class sy {
  public sy(Object... a) {}
  public v41 b;
  public String adUnitId;
}
