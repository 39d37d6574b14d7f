// Stand-in for the ads library class.
package b.d.b.a.f.a;

public abstract class ml1 {
  public abstract void a(Throwable a, Throwable b);
  public abstract void a(Throwable a, java.io.PrintWriter b);
}
