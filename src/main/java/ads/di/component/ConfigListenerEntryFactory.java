package ads.di.component;

import b.d.b.a.f.a.*;

public final class ConfigListenerEntryFactory implements tr1
{
    public final ds1<ConfigListener> listenerProvider;

    public ConfigListenerEntryFactory(final SignalModule module, final ds1<ConfigListener> listenerProvider) {
        this.listenerProvider = listenerProvider;
    }
    
    @Override
    public final Object get() {
        final c60<ConfigListener> entry = new c60<ConfigListener>(this.listenerProvider.get(), bl.f);
        b.d.b.a.f.a.fl1.b(entry, "Cannot return null from a non-@Nullable @Provides method");
        return entry;
    }
}
