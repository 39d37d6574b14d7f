/*
 * Factory holding six providers that builds a new ou from all six resolved values on every get. In
 * rs it is wrapped in DoubleCheck, so there one ou is shared.
 */
package b.d.b.a.f.a;

import android.content.Context;
import android.view.View;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ru implements Factory {

    public final Provider<Context> a;
    public final Provider<c51> b;
    public final Provider<v41> c;
    public final Provider<z81> d;
    public final Provider<View> e;
    public final Provider<xe1> f;

    public ru(Provider<Context> context, Provider<c51> cookieStore,
              Provider<v41> settings, Provider<z81> clock,
              Provider<View> view, Provider<xe1> inputEventSource) {
        this.a = context;
        this.b = cookieStore;
        this.c = settings;
        this.d = clock;
        this.e = view;
        this.f = inputEventSource;
    }

    /**
     * Same as the constructor. The argument order must match the fields, because all six are Provider
     * and mix-ups still compile.
     */
    public static ru a(Provider<Context> context, Provider<c51> cookieStore,
                       Provider<v41> settings, Provider<z81> clock,
                       Provider<View> view, Provider<xe1> inputEventSource) {
        return new ru(
                context,
                cookieStore,
                settings,
                clock,
                view,
                inputEventSource
        );
    }

    @Override
    public final Object get() {
        // Each get resolves all six providers in field order a through f. If any of them throws,
        // the call fails and no ou is built.
        return new ou(a.get(), b.get(), c.get(), d.get(), e.get(), f.get());
    }
}
