package ads.di.component;

import android.content.Context;
import b.d.b.a.f.a.*;
import com.google.android.gms.internal.ads.zzazo;

public final class DeviceSignalSourceFactory implements tr1
{
    public final ds1<Context> contextProvider;
    public final ds1<rr> settingsProvider;
    public final ds1<xe1> configProvider;
    public final ds1<zzazo> deviceProvider;

    public DeviceSignalSourceFactory(final ds1<Context> contextProvider, final ds1<xe1> configProvider, final ds1<rr> settingsProvider, final ds1<zzazo> deviceProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.settingsProvider = settingsProvider;
        this.deviceProvider = deviceProvider;
    }
    
    @Override
    public final Object get() {
        return new tt0(this.contextProvider.get(), this.configProvider.get(), this.settingsProvider.get(), this.deviceProvider.get());
    }
}
