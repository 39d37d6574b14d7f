/*
 * Factory that resolves the sx provider on each get and returns a one-element set. That element is
 * a c60 pairing the value with bl.f.
 */
package b.d.b.a.f.a;

import java.util.Collections;
import java.util.Set;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class rw implements Factory {

    public final kw a;
    public final Provider<sx> b_4;

    public rw(kw module, Provider<sx> singletonProvider) {
        this.a = module;
        this.b_4 = singletonProvider;
    }

    @Override
    public final Object get() {
        sx value = b_4.get();
        // Collections.singleton returns an immutable set, so consumers cannot add to or remove
        // from it.
        Set set = Collections.singleton(new c60<>(value, bl.f));
        Preconditions.checkNotNull(set, "Cannot return null from a non-@Nullable @Provides method");
        return set;
    }
}
