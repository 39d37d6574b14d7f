package b.d.b.a.f.a;

import android.content.Context;

public final class qp0 implements tr1 {
    public final ds1<Context> a;
    public final ds1<q80> b;

    public qp0(ds1<Context> contextProvider, ds1<q80> componentProvider) {
        this.a = contextProvider;
        this.b = componentProvider;
    }

    /**
     * Each call reads both providers and builds a new mp0.
     */
    @Override // b.d.b.a.f.a.tr1
    public final Object get() {
        Context context = this.a.get();
        q80 component = this.b.get();
        return new mp0(context, component);
    }
}
