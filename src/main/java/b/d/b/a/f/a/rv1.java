/*
 * Immutable holder of a vu1 and two longs, set once in the constructor.
 */
package b.d.b.a.f.a;

public final class rv1 {

    public final vu1 a;
    public final long b;
    public final long c;

    public rv1(vu1 lType, long j, long k, mv1 mv) {
        this.a = lType;
        this.b = j;
        this.c = k;
    }
}
