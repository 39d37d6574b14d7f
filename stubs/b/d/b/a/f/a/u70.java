// Stand-in for the ads library class.
package b.d.b.a.f.a;

public abstract class u70 {
  public abstract dz<z60> a();
  public abstract b70 a(sy s, e70 e);
}
