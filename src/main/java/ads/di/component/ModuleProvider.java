package ads.di.component;

import b.d.b.a.f.a.*;

public final class ModuleProvider implements tr1
{
    public final ds1<ConfigListener> rtConfigProvider;

    public ModuleProvider(final SignalModule moduleProvider, final ds1<ConfigListener> rtConfigProvider) {
        this.rtConfigProvider = rtConfigProvider;
    }
    
    @Override
    public final Object get() {
        final c60<ConfigListener> entry = new c60<ConfigListener>(this.rtConfigProvider.get(), bl.f);
        b.d.b.a.f.a.fl1.b(entry, "Cannot return null from a non-@Nullable @Provides method");
        return entry;
    }
}
