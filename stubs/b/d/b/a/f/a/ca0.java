// Stand-in for the ads library class.
package b.d.b.a.f.a;

public abstract class ca0 {
  public abstract v10 a();
  public abstract o10 b();
  public abstract or0 c();
  public abstract ir0 d();
  public abstract p90 e();
}
