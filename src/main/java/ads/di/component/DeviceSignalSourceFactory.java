/*
 * Factory that builds a tt0 signal source from four injected providers: context, config, settings
 * and device info. Each get() call reads every provider again and constructs a new tt0.
 */
package ads.di.component;

import android.content.Context;
import b.d.b.a.f.a.*;
import com.google.android.gms.internal.ads.zzazo;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeviceSignalSourceFactory implements Factory
{
    public final Provider<Context> contextProvider;
    public final Provider<rr> settingsProvider;
    public final Provider<xe1> configProvider;
    public final Provider<zzazo> deviceProvider;

    public DeviceSignalSourceFactory(final Provider<Context> contextProvider, final Provider<xe1> configProvider, final Provider<rr> settingsProvider, final Provider<zzazo> deviceProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.settingsProvider = settingsProvider;
        this.deviceProvider = deviceProvider;
    }
    
    @Override
    public final Object get() {
        // The argument order must match the tt0 constructor: context, config, settings, then
        // device.
        return new tt0(this.contextProvider.get(), this.configProvider.get(), this.settingsProvider.get(), this.deviceProvider.get());
    }
}
