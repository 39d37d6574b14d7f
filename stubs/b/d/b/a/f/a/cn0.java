// Stand-in for the ads library class.
package b.d.b.a.f.a;

public interface cn0 {
  void a(c51 c, v41 v, an0 a);
  Object b(c51 c, v41 v, an0 a) throws com.google.android.gms.internal.ads.zzdfa;
}
