// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class xr1 {
  public xr1(Object... a) {}
  public java.util.LinkedHashMap a = new java.util.LinkedHashMap();
  public void a(Object k, Object v) { a.put(k, v); }
  public vr1 a() { return new vr1(); }
}
