// Stand-in for the ads library class.
package com.google.android.gms.internal.ads;

public class zzdfa extends Exception {
  public zzdfa(Object... a) {}
}
