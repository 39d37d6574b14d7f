package ads.di.component;

import android.content.Context;

public final class DeviceSignalSourceFactory implements Factory
{
    public final Provider<Context> contextProvider;
    public final Provider<AdSettings> settingsProvider;
    public final Provider<AdConfiguration> configProvider;
    public final Provider<DeviceInfo> deviceProvider;

    public DeviceSignalSourceFactory(final Provider<Context> contextProvider, final Provider<AdConfiguration> configProvider, final Provider<AdSettings> settingsProvider, final Provider<DeviceInfo> deviceProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.settingsProvider = settingsProvider;
        this.deviceProvider = deviceProvider;
    }
    
    @Override
    public final Object get() {
        return new DeviceSignalSource(this.contextProvider.get(), this.configProvider.get(), this.settingsProvider.get(), this.deviceProvider.get());
    }
}
