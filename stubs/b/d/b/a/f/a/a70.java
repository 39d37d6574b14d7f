// Stand-in for the ads library class.
package b.d.b.a.f.a;

import javax.inject.Provider;

public class a70 {
  public static Provider a;
}
