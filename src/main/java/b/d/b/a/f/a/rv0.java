/*
 * Each a() call wraps this object in a new BatteryInfoCallable, hands it to a.a and returns the
 * hd1 of ov0 it gives back.
 */
package b.d.b.a.f.a;

import android.content.Context;
import ads.di.component.BatteryInfoCallable;

public final class rv0 implements dz0<ov0> {

    public final gd1 a;
    public final Context b;

    public rv0(gd1 executorService, Context context) {
        this.a = executorService;
        this.b = context;
    }

    @Override
    public final hd1<ov0> a() {
        return a.a(new BatteryInfoCallable(this));
    }
}
