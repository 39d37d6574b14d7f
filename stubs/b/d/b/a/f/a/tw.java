// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class tw implements tr1 {
  public tw(Object... a) {}
}
