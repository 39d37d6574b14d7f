// Stand-in for the ads library class.
package b.d.b.a.f.a;

import javax.inject.Provider;

public class ms {
  public ms(Object... a) {}
  public Provider A, B, C, H, I, J, K, L, M, N, O, P, Q, b_4, c, e, f, g, h, i, j, l, n, p, q, s, t, w, x, y;
  public Provider<n91> T;
  public Provider<dz0> E, G;
}
