/*
 * Implements cn0 for an adapter-backed ad. a() works out an ad size and asks the adapter wrapper
 * to load an ad, choosing between two call forms based on the client version number. b() then
 * builds a view-based component from the adapter's view, connects the component's events and
 * listener back to the adapter, and returns the component's result. Both methods read the adapter
 * wrapper from an0.b and the listener from an0.c. Adapter failures are wrapped in zzdfa.
 */
package b.d.b.a.f.a;

import android.content.Context;
import android.view.View;

import com.google.android.gms.internal.ads.zzazo;
import com.google.android.gms.internal.ads.zzdfa;
import com.google.android.gms.internal.ads.zzuh;
import com.google.android.gms.internal.ads.zzuk;

import java.util.concurrent.Executor;

public final class qn0 implements cn0 {
    public final Context a_5;
    public final zzazo b_4;
    public final ax c;
    public final Executor d;

    public qn0(Context context, zzazo versionInfo, ax componentFactory, Executor executor) {
        this.a_5 = context;
        this.b_4 = versionInfo;
        this.c = componentFactory;
        this.d = executor;
    }

    @Override // b.d.b.a.f.a.cn0
    public final void a(c51 target, v41 response, an0 adapter) {
        try {
            zzuk requestedSize = target.a.a.e;
            zzuk adSize;
            // When the requested zzuk has n set, a size is built from its width with 0 as the base
            // height, e set to true and f set to the requested height. Otherwise the size is
            // derived from the response's size list r.
            if (requestedSize.n) {
                Context context = this.a_5;
                int width = requestedSize.e_3;
                int height = requestedSize.b_4;
                b.d.b.a.a.e size = new b.d.b.a.a.e(width, 0);
                size.e = true;
                size.f = height;
                adSize = new zzuk(context, size);
            } else {
                adSize = a.d.b.a_2.a(this.a_5, response.r);
            }
            // Clients below this version use the overload without the extra string argument.
            if (this.b_4.c < 4100000) {
                l51 adapterWrapper = (l51) adapter.b;
                Context context = this.a_5;
                zzuh adRequest = target.a.a.d;
                String responseJson = response.s.toString();
                p9 listener = (p9) adapter.c;
                if (adapterWrapper == null) {
                    throw null;
                }
                try {
                    adapterWrapper.a.a(new b.d.b.a.d.b_2(context), adSize, adRequest, responseJson, listener);
                    return;
                } catch (Throwable throwable) {
                    // Anything the adapter call throws is wrapped in zzdfa, so callers see a
                    // single exception type for adapter failures.
                    throw new zzdfa(throwable);
                }
            }
            l51 adapterWrapper = (l51) adapter.b;
            Context context = this.a_5;
            zzuh adRequest = target.a.a.d;
            String responseJson = response.s.toString();
            // Only the newer path computes the extra string, from response.p through yj.a.
            String extra = yj.a(response.p);
            p9 listener = (p9) adapter.c;
            if (adapterWrapper == null) {
                throw null;
            }
            try {
                adapterWrapper.a.a(new b.d.b.a.d.b_2(context), adSize, adRequest, responseJson, extra, listener);
                return;
            } catch (Throwable throwable) {
                throw new zzdfa(throwable);
            }
        } catch (Throwable thrown) {
            // Checked exceptions reach the caller without being declared by a(). This includes the
            // zzdfa thrown above.
            throw rethrow(thrown);
        }
    }

    /**
     * The order matters: the component is created first, then its B0 target receives the adapter
     * view, then an mu wrapper is registered on the component's event source to run on executor d,
     * and then the adapter listener is pointed at component.c(). Only after that is component.e()
     * returned.
     */
    @Override // b.d.b.a.f.a.cn0
    public final Object b(c51 target, v41 response, an0 adapter) throws zzdfa {
        ax componentFactory = this.c;
        String adapterName = adapter.a;
        sy config = new sy(target, response, adapterName);
        View view = ((l51) adapter.b).a();
        l51 adapterWrapper = (l51) adapter.b;
        pn0 callback = new pn0(adapterWrapper);
        // Only the first entry of response.r is used. An empty list makes get(0) throw
        // IndexOutOfBoundsException before any component is built.
        u41 adSize = response.r.get(0);
        gw component = componentFactory.a(config, new kw(view, null, callback, adSize));
        ((ws) component).B0.get().a(((l51) adapter.b).a());
        q40 eventSource = component.a();
        l51 listenerAdapter = (l51) adapter.b;
        eventSource.a(new mu(listenerAdapter), this.d);
        ((go0) adapter.c).a((p9) component.c());
        return component.e();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
