// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class fl<T> implements hd1 {
  public fl(Object... a) {}
  public void a(Runnable r, java.util.concurrent.Executor e) {}
}
