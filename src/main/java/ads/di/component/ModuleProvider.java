package ads.di.component;

public final class ModuleProvider implements Factory
{
    public final Provider<ConfigListener> rtConfigProvider;

    public ModuleProvider(final SignalModule moduleProvider, final Provider<ConfigListener> rtConfigProvider) {
        this.rtConfigProvider = rtConfigProvider;
    }
    
    @Override
    public final Object get() {
        final ListenerEntry<ConfigListener> entry = new ListenerEntry<ConfigListener>(this.rtConfigProvider.get(), AdExecutors.defaultExecutor);
        ProviderChecks.checkNotNull(entry, "Cannot return null from a non-@Nullable @Provides method");
        return entry;
    }
}
