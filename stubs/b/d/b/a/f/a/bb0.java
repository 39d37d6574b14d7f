// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class bb0 {
  public java.util.concurrent.BlockingQueue b_4;
}
