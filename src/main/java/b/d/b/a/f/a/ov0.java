/*
 * An immutable battery reading: a holds the level fraction and b the charging-or-full flag, each
 * set once.
 */
package b.d.b.a.f.a;

/**
 * One battery reading: the charge level as a fraction of the scale (-1.0 when no reading was
 * available) and whether the battery is charging or full.
 */
public final class ov0 {
    public final double a;
    public final boolean b;

    public ov0(double level, boolean charging) {
        this.a = level;
        this.b = charging;
    }
}
