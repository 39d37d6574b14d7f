// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class c51 {
  public c51(Object... a) {}
  public c51 a;
  public com.google.android.gms.internal.ads.zzuk e;
  public com.google.android.gms.internal.ads.zzuh d;
}
