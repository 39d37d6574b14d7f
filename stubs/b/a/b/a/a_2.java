// Stand-in for the ads library class.
package b.a.b.a;

import dagger.internal.Preconditions;

public class a_2 {
  public static void a(String k, String kn, Object v, String vn, java.util.Map m, String key, Object val) { Preconditions.checkNotNull(k, kn); Preconditions.checkNotNull(v, vn); m.put(key, val); }
}
