/*
 * Lookup table indexed by the constants of hn1.f, each holding a case number from 1 to 7. The
 * array is sized from hn1.f.a(), and any slot not assigned stays 0.
 */
package b.d.b.a.f.a;

// Switch map for the constants of hn1.f.
public final class wt1 {
    public static final int[] a = new int[hn1.f.a().length];

    static {
        try {
            a[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            a[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            a[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            a[5] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            a[6] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            a[0] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            a[1] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
