package b.d.b.a.f.a;

import android.content.Context;

import com.google.android.gms.internal.ads.zzazo;

public final class wt0 implements tr1 {
    public final ds1<rr> a;
    public final ds1<Context> b;
    public final ds1<xe1> c;
    public final ds1<zzazo> d;

    public wt0(ds1<rr> settingsProvider, ds1<Context> contextProvider, ds1<xe1> configProvider, ds1<zzazo> infoProvider) {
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
