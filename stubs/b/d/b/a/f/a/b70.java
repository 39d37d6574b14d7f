// Stand-in for the ads library class.
package b.d.b.a.f.a;

public abstract class b70 {
  public abstract v10 a();
  public abstract o10 b();
  public abstract or0 c();
  public abstract ir0 d();
  public abstract z60 e();
  public Object getResult() { return null; }
  public Object getConsent() { return null; }
}
