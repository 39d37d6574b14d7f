// Stand-in for the ads library class.
package ads.di.component;

public class AdSignalsDispatcher {
  public static void dispatch(Object... a) {}
}
