// Stand-in for the ads library class.
package b.d.b.a.f.a;

public interface mc1 {
  hd1 b(Object o);
}
