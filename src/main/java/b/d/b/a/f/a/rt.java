/*
 * Factory that returns a new m32 on every get; the null check cannot fail for a fresh instance.
 */
package b.d.b.a.f.a;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class rt implements Factory {

    @Override
    public final Object get() {
        m32 instance = new m32();
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
