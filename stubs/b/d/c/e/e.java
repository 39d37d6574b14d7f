// Stand-in for the ads library class.
package b.d.c.e;

public interface e {
  Object a(a_2 c);
}
