// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class rl0 {
  public rl0 a, c;
  public Object b, d, g;
}
