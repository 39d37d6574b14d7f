/*
 * Produces a new c60 entry on every get, pairing the ConfigListener from the given provider with
 * bl.f. The module argument is not stored.
 */
package ads.di.component;

import b.d.b.a.f.a.*;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConfigListenerEntryFactory implements Factory
{
    public final Provider<ConfigListener> listenerProvider;

    public ConfigListenerEntryFactory(final SignalModule module, final Provider<ConfigListener> listenerProvider) {
        this.listenerProvider = listenerProvider;
    }
    
    @Override
    public final Object get() {
        final c60<ConfigListener> entry = new c60<ConfigListener>(this.listenerProvider.get(), bl.f);
        // entry comes from a constructor call, so it is never null and the check always passes.
        Preconditions.checkNotNull(entry, "Cannot return null from a non-@Nullable @Provides method");
        return entry;
    }
}
