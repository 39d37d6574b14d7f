// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class q40 {
  public q40(Object... a) {}
  public void a(Object l, java.util.concurrent.Executor e) {}
}
