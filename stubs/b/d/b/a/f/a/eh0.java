// Stand-in for the ads library class.
package b.d.b.a.f.a;

import dagger.internal.Factory;

public class eh0 implements Factory {
  public static final eh0 a = new eh0();
  public Object get() { return null; }
}
