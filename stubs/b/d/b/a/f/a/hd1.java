// Stand-in for the ads library class.
package b.d.b.a.f.a;

public interface hd1<T> {
  void a(Runnable r, java.util.concurrent.Executor e);
}
