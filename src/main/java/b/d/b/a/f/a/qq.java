/*
 * Interface with a single method that returns a zzazo.
 */
package b.d.b.a.f.a;

import com.google.android.gms.internal.ads.zzazo;

public interface qq {
    zzazo a();
}
