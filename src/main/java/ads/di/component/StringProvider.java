package ads.di.component;

import b.d.b.a.f.a.*;

public final class StringProvider implements tr1
{
    public final sy config;

    public StringProvider(final sy config) {
        this.config = config;
    }
    
    @Override
    public final Object get() {
        return provideString(this.config);
    }
    
    public static String provideString(final sy sdkConfig) {
        final String adUnitId = sdkConfig.adUnitId;
        b.d.b.a.f.a.fl1.b(adUnitId, "Cannot return null from a non-@Nullable @Provides method");
        return adUnitId;
    }
}
