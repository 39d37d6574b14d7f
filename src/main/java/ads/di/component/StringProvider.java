package ads.di.component;

public final class StringProvider implements Factory
{
    public final SdkConfig config;

    public StringProvider(final SdkConfig config) {
        this.config = config;
    }
    
    @Override
    public final Object get() {
        return provideString(this.config);
    }
    
    public static String provideString(final SdkConfig sdkConfig) {
        final String adUnitId = sdkConfig.adUnitId;
        ProviderChecks.checkNotNull(adUnitId, "Cannot return null from a non-@Nullable @Provides method");
        return adUnitId;
    }
}
