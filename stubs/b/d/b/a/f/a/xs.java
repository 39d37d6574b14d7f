// Stand-in for the ads library class.
package b.d.b.a.f.a;

import javax.inject.Provider;

public class xs {
  public ms n2;
  public r40 i;
  public Provider<android.content.Context> R;
  public Provider m, C1, D1, b1, E1, F1, G1, H1, I1, J1, K1, w, P1, L1, M1, N1, O1, Q1, V1, R1, S1, T1, d2, e2, f2, U1, a2, b2, l2, m2, k2, Z1, W, g2, h2, c2, g1, j, c, z;
}
