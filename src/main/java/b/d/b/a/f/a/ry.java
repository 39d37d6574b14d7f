package b.d.b.a.f.a;

/**
 * Supplies module field b as a v41. get and the static a share one path.
 */
public final class ry implements tr1 {
    public final sy a;

    public ry(sy module) {
        this.a = module;
    }

    public static v41 a(sy module) {
        v41 config = module.b;
        fl1.b(config, "Cannot return null from a non-@Nullable @Provides method");
        return config;
    }

    @Override
    public final Object get() {
        return a(a);
    }
}
