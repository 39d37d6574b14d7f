// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class t92 {
  public static Object j1;
}
