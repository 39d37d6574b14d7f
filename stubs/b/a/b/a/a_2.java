// Stand-in for the ads library class.
package b.a.b.a;

public class a_2 {
  public static void a(String k, String kn, Object v, String vn, java.util.Map m, String key, Object val) { b.d.b.a.f.a.fl1.b(k, kn); b.d.b.a.f.a.fl1.b(v, vn); m.put(key, val); }
}
