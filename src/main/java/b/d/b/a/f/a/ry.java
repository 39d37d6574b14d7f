/*
 * Factory for the v41 held in module field b. Both get and the static a read that field on each
 * call, and Preconditions throws NullPointerException when it is null.
 */
package b.d.b.a.f.a;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ry implements Factory {
    public final sy a;

    public ry(sy module) {
        this.a = module;
    }

    public static v41 a(sy module) {
        v41 config = module.b;
        Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method");
        return config;
    }

    @Override
    public final Object get() {
        return a(a);
    }
}
