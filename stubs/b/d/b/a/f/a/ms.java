// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class ms {
  public ms(Object... a) {}
  public ds1 A, B, C, H, I, J, K, L, M, N, O, P, Q, b_4, c, e, f, g, h, i, j, l, n, p, q, s, t, w, x, y;
  public ds1<n91> T;
  public ds1<dz0> E, G;
}
