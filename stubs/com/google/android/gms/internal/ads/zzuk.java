// Stand-in for the ads library class.
package com.google.android.gms.internal.ads;

public class zzuk {
  public zzuk(Object... a) {}
  public boolean n;
  public int e_3, b_4;
}
