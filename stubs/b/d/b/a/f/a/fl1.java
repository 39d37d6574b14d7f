// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class fl1 {
  public static void b(Object o, String s) { if (o == null) throw new NullPointerException(s); }
}
