// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class os1 {
  public os1(Object... a) {}
  public long a, b_4, c, d;
}
