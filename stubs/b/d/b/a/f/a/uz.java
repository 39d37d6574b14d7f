// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class uz implements tr1 {
  public uz(Object... a) {}
}
