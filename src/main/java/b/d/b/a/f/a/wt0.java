/*
 * Factory whose get reads all four providers and builds a new tt0 from their current values. The
 * factory does no caching of its own, so each call gives a new tt0 unless it is wrapped, for
 * example in DoubleCheck.
 */
package b.d.b.a.f.a;

import android.content.Context;

import com.google.android.gms.internal.ads.zzazo;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class wt0 implements Factory {
    public final Provider<rr> a;
    public final Provider<Context> b;
    public final Provider<xe1> c;
    public final Provider<zzazo> d;

    public wt0(Provider<rr> settingsProvider, Provider<Context> contextProvider, Provider<xe1> configProvider, Provider<zzazo> infoProvider) {
        this.a = settingsProvider;
        this.b = contextProvider;
        this.c = configProvider;
        this.d = infoProvider;
    }

    @Override
    public final Object get() {
        rr settings = this.a.get();
        Context context = this.b.get();
        xe1 config = this.c.get();
        zzazo info = this.d.get();
        return new tt0(settings, context, config, info);
    }
}
