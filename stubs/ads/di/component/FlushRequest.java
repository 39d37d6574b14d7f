// Stand-in for the ads library class.
package ads.di.component;

public class FlushRequest {
  public FlushRequest controller, session;
  public void flush() {}
}
