package ads.di.component;

import b.d.b.a.f.a.*;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the ad unit ID from an sy config for injection.
 */
public final class StringProvider implements Factory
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
        // A null ad unit ID makes this throw NullPointerException rather than inject null.
        Preconditions.checkNotNull(adUnitId, "Cannot return null from a non-@Nullable @Provides method");
        return adUnitId;
    }
}
