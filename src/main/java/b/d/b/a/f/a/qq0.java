/*
 * Implements um0 for re0 results. b() accepts a response only when its adapter data is present,
 * and a() runs the build step in pq0 on executor e. The uf0 created for each request is shared
 * between pq0 and the completion listener.
 */
package b.d.b.a.f.a;

import android.content.Context;

import com.google.android.gms.internal.ads.zzazo;

import java.util.concurrent.Executor;

public final class qq0 implements um0<re0> {
    public final Context a_5;
    public final g51 d;
    public final ue0 c;
    public final Executor e;
    public final zzazo f;
    public final ef0 b_4;

    public qq0(Context context, zzazo versionInfo, g51 requestConfig, Executor executor, ue0 componentBuilder, ef0 componentLoader) {
        this.a_5 = context;
        this.d = requestConfig;
        this.c = componentBuilder;
        this.e = executor;
        this.f = versionInfo;
        this.b_4 = componentLoader;
    }

    @Override // b.d.b.a.f.a.um0
    public final hd1<re0> a(c51 target, v41 response) {
        uf0 listeners = new uf0();
        // pq0 is chained onto a future made from null, running on executor e. It receives the
        // response, the target and the shared listeners.
        hd1 future = ac1.a(a.d.b.a_2.c((Object) null), new pq0(this, response, listeners, target), this.e);
        // Once the future completes, listeners.a runs on the same executor e.
        future.a(listeners::a, this.e);
        return future;
    }

    @Override // b.d.b.a.f.a.um0
    public final boolean b(c51 target, v41 response) {
        y41 adapterData = response.p;
        // Returns false when either response.p or its a field is null.
        return adapterData != null && adapterData.a != null;
    }
}
