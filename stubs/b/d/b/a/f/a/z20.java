// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class z20 extends hn1 {
  public z20(Object... a) {}
  public String packageHash;
  public static void a(z20 m, z20.f v) {}
  public static void b(z20 m, de0 v) {}
  public static void setPackageHash(z20 m, String v) { m.packageHash = v; }
  public static class b_2 extends hn1.a_2 {
    public b_2(Object... a) {}
  }
  public static class f extends hn1 {
    public static z20.f zzkj;
    public int zzdl;
    public long zzkf, zzkg, zzkh, zzki;
    public Object a() { return null; }
  }
}
