/*
 * Factory that, on each get, resolves its four providers in field order a through d. It passes the
 * by, d3, Runnable and Executor results to a new jx.
 */
package b.d.b.a.f.a;

import java.util.concurrent.Executor;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class rx implements Factory {
    public final Provider<by> a;
    public final Provider<d3> b;
    public final Provider<Runnable> c;
    public final Provider<Executor> d;

    public rx(Provider<by> mdHolder, Provider<d3> buildInfo,
              Provider<Runnable> performTask, Provider<Executor> backgroundExecutor) {
        this.a = mdHolder;
        this.b = buildInfo;
        this.c = performTask;
        this.d = backgroundExecutor;
    }

    @Override
    public final Object get() {
        return new jx(a.get(), b.get(), c.get(), d.get());
    }
}
