// Stand-in for the ads library class.
package b.d.b.a.f.a;

import javax.inject.Provider;

public class n81 {
  public static Provider SIGNALS;
  public static Provider RENDERER;
  public static Provider GMS_SIGNALS;
  public static Provider BUILD_URL;
  public static Provider HTTP;
  public static Provider PRE_PROCESS;
}
