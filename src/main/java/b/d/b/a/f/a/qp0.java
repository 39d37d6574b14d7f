/*
 * Dagger factory that builds a new mp0 on every get(), taking a fresh value from each provider
 * each time. No instance is cached.
 */
package b.d.b.a.f.a;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class qp0 implements Factory {
    public final Provider<Context> a;
    public final Provider<q80> b;

    public qp0(Provider<Context> contextProvider, Provider<q80> componentProvider) {
        this.a = contextProvider;
        this.b = componentProvider;
    }

    @Override // Factory
    public final Object get() {
        Context context = this.a.get();
        q80 component = this.b.get();
        return new mp0(context, component);
    }
}
