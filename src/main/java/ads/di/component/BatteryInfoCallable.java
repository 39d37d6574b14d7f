package ads.di.component;

import android.content.Intent;
import android.content.IntentFilter;

import java.util.concurrent.Callable;
import b.d.b.a.f.a.ov0;
import b.d.b.a.f.a.rv0;

public final class BatteryInfoCallable implements Callable
{
    public final rv0 wrapper;

    public BatteryInfoCallable(final rv0 wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final Object call() {
        if (this.wrapper == null) {
            throw null;
        }
        final IntentFilter intentFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
        final Intent registerReceiver = this.wrapper.b.registerReceiver(null, intentFilter);
        boolean charging = false;
        double level;
        if (registerReceiver != null) {
            final int intExtra = registerReceiver.getIntExtra("status", -1);
            final int intExtra2 = registerReceiver.getIntExtra("level", -1);
            final int intExtra3 = registerReceiver.getIntExtra("scale", -1);
            level = intExtra2 / (double)intExtra3;
            // status 2 is charging, 5 is full
            charging = (intExtra == 2 || intExtra == 5);
        }
        else {
            level = -1.0;
        }
        return new ov0(level, charging);
    }
}
