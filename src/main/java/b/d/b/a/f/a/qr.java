/*
 * Binder stub base for the measurement manager interface. Its static a() turns an IBinder into an
 * nr: it returns null for a null binder, the local object when it already implements nr, and
 * otherwise a pr proxy around the binder.
 */
package b.d.b.a.f.a;

import android.os.IBinder;
import android.os.IInterface;

public abstract class qr extends cu1 implements nr {
    public static nr a(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.measurement.IMeasurementManager");
        // The local interface is returned directly only when it implements nr. Any other result,
        // including null, gets the pr proxy.
        if (localInterface instanceof nr) {
            return (nr) localInterface;
        }
        return new pr(binder);
    }

    protected qr() {
        super(null);
    }
}
