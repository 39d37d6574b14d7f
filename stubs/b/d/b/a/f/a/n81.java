// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class n81 {
  public static ds1 SIGNALS;
  public static ds1 RENDERER;
  public static ds1 GMS_SIGNALS;
  public static ds1 BUILD_URL;
  public static ds1 HTTP;
  public static ds1 PRE_PROCESS;
}
