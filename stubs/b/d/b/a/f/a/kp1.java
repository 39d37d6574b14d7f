// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class kp1 {
  public java.util.List b_4;
  public java.util.Map c;
  public static void a(kp1 m) {}
  public void b(int i) {}
}
