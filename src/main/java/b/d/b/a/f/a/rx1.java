/*
 * Immutable holder of ints, longs, a zzgz and two long arrays, filled by position from the
 * constructor's arguments.
 */
package b.d.b.a.f.a;

import com.google.android.gms.internal.ads.zzgz;

public final class rx1 {

    public final int a;
    public final int b;
    public final long c;
    public final long d;
    public final long e;
    public final zzgz f;
    public final int g;
    public final int j;
    public final long[] h;
    public final long[] i;

    public rx1(int type, int widthPixels, long durationUs, long movieTimescale, long exactVideoPositionUs, zzgz firstSampleSize, int samplingFrequencyIndex, ux1[] samplingFrequency, int nalUnitLengthFieldLength, long[] duration, long[] offsetInTheVideoFile) {

        // The arrays are stored as given, not copied, so later writes to the caller's arrays show
        // through h and i. Field j takes the ninth argument, while h and i take the last two.
        this.a = type;
        this.b = widthPixels;
        this.c = durationUs;
        this.d = movieTimescale;
        this.e = exactVideoPositionUs;
        this.f = firstSampleSize;
        this.g = samplingFrequencyIndex;
        this.j = nalUnitLengthFieldLength;
        this.h = duration;
        this.i = offsetInTheVideoFile;
    }
}
