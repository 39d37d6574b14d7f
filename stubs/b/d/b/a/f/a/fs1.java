// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class fs1 {
  public fs1(Object... a) {}
  public android.content.Context a;
}
