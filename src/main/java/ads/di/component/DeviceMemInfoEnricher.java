/*
 * Adds a stored memory-info bundle to a request bundle, nesting it under "device".
 */
package ads.di.component;

import android.os.Bundle;

import app.common.util.Helpers;
import b.d.b.a.f.a.az0;

public final class DeviceMemInfoEnricher implements az0
{
    public final Bundle deviceBundle;

    public DeviceMemInfoEnricher(final Bundle deviceBundle) {
        this.deviceBundle = deviceBundle;
    }

    @Override
    public final void augment(final Object o) {
        // The argument must be a Bundle or the cast throws ClassCastException. The device bundle
        // is written back afterward so the parent bundle holds the updated nested bundle.
        final Bundle device = Helpers.getOrCreateBundle((Bundle)o, "device");
        device.putBundle("android_mem_info", this.deviceBundle);
        ((Bundle)o).putBundle("device", device);
    }
}
