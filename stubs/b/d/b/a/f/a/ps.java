// Stand-in for the ads library class.
package b.d.b.a.f.a;

import javax.inject.Provider;

public class ps {
  public ms l2;
  public Provider E, E1, F1, o, a1, G1, H1, I1, J1, K1, L1, M1, y, R1, N1, O1, P1, Q1, S1, T1, U1, V1, W1, X1, Y1, Z1, e2, f2, g2, v, l, l0, d2;
}
