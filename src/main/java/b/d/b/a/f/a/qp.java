/*
 * Implements mc1 by creating a web view from the stored context, signals, version info and
 * delegate. It wraps the view in an fl future, registers an sp callback bound to that future,
 * loads the stored URL, and returns the future. The input argument to b is ignored.
 */
package b.d.b.a.f.a;

import android.content.Context;

import com.google.android.gms.internal.ads.zzazo;

public final class qp implements mc1 {
    public final Context a;
    public final xe1 b_4;
    public final zzazo c;
    public final b.d.b.a.a.v.b_2 d;
    public final String e;

    @Override // b.d.b.a.f.a.mc1
    public final hd1 b(Object o) {
        Context context = this.a;
        xe1 signals = this.b_4;
        zzazo versionInfo = this.c;
        b.d.b.a.a.v.b_2 delegate = this.d;
        String url = this.e;
        rp factory = b.d.b.a.a.v.q.B.d;
        hp webView = rp.a(context, uq.b(), "", false, false, signals, versionInfo, null, delegate, new t32(), null, false);
        fl future = new fl<>(webView);
        // The callback is registered through L() before loadUrl is called, so it is in place
        // before loading starts.
        webView.L().a(new sp(future));
        webView.loadUrl(url);
        return future;
    }

    public qp(Context context, xe1 signals, zzazo versionInfo, b.d.b.a.a.v.b_2 delegate, String url) {
        this.a = context;
        this.b_4 = signals;
        this.c = versionInfo;
        this.d = delegate;
        this.e = url;
    }
}
