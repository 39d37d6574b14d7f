package b.d.b.a.f.a;

import android.content.Context;
import android.view.View;

/**
 * Builds a new ou on every get. The six dependencies are read at that moment, in constructor
 * order.
 */
public final class ru implements tr1 {

    public final ds1<Context> a;
    public final ds1<c51> b;
    public final ds1<v41> c;
    public final ds1<z81> d;
    public final ds1<View> e;
    public final ds1<xe1> f;

    public ru(ds1<Context> context, ds1<c51> cookieStore,
              ds1<v41> settings, ds1<z81> clock,
              ds1<View> view, ds1<xe1> inputEventSource) {
        this.a = context;
        this.b = cookieStore;
        this.c = settings;
        this.d = clock;
        this.e = view;
        this.f = inputEventSource;
    }

    /**
     * Same as the constructor. The argument order must match the fields, because all six are ds1
     * and mix-ups still compile.
     */
    public static ru a(ds1<Context> context, ds1<c51> cookieStore,
                       ds1<v41> settings, ds1<z81> clock,
                       ds1<View> view, ds1<xe1> inputEventSource) {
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
        return new ou(a.get(), b.get(), c.get(), d.get(), e.get(), f.get());
    }
}
