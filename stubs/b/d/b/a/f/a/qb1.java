// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class qb1<T> extends java.util.HashSet<T> {
  public qb1(Object... a) {}
}
