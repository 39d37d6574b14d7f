/*
 * Reads the battery state from the sticky battery-changed broadcast and returns it as an ov0
 * holding a charge fraction and a charging flag. The broadcast is fetched through the context held
 * in the wrapper's b field.
 */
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
            // With no wrapper, `throw null` raises a NullPointerException before any broadcast is
            // read.
            throw null;
        }
        final IntentFilter intentFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
        // Passing a null receiver returns the current sticky intent without registering anything.
        final Intent batteryIntent = this.wrapper.b.registerReceiver(null, intentFilter);
        boolean charging = false;
        double level;
        if (batteryIntent != null) {
            final int status = batteryIntent.getIntExtra("status", -1);
            final int levelExtra = batteryIntent.getIntExtra("level", -1);
            final int scale = batteryIntent.getIntExtra("scale", -1);
            // The level is a fraction of the scale: level 50 and scale 100 give 0.5.
            level = levelExtra / (double)scale;
            // status 2 is charging, 5 is full
            charging = (status == 2 || status == 5);
        }
        else {
            // -1.0 marks that no battery broadcast was available, and charging stays false.
            level = -1.0;
        }
        return new ov0(level, charging);
    }
}
