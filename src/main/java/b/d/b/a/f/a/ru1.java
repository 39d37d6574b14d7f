/*
 * Immutable holder of a yu1, an int and a long, all set once in the constructor.
 */
package b.d.b.a.f.a;

public final class ru1 {
    public final yu1 a;
    public final int b;
    public final long c;

    public ru1(yu1 lookup, int type, long appConfigId) {
        this.a = lookup;
        this.b = type;
        this.c = appConfigId;
    }
}
