package b.d.b.a.f.a;

import java.util.concurrent.Executor;

/**
 * Each get builds a new jx. The four dependencies are read in constructor order at call time.
 */
public final class rx implements tr1 {
    public final ds1<by> a;
    public final ds1<d3> b;
    public final ds1<Runnable> c;
    public final ds1<Executor> d;

    public rx(ds1<by> mdHolder, ds1<d3> buildInfo,
              ds1<Runnable> performTask, ds1<Executor> backgroundExecutor) {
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
