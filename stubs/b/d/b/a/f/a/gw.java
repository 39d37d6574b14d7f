// Stand-in for the ads library class.
package b.d.b.a.f.a;

public abstract class gw {
  public abstract v10 a();
  public abstract o10 b();
  public abstract or0 c();
  public abstract ir0 d();
  public Object e() { return null; }
}
