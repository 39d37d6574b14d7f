package b.d.b.a.f.a;

import java.util.concurrent.Executor;

/**
 * Each get builds a new mu0 from the current hd1 and executor.
 */
public final class ru0 implements tr1 {

    public final ds1<hd1<String>> a;
    public final ds1<Executor> b;

    public ru0(ds1<hd1<String>> context, ds1<Executor> utilityExecutor) {
        this.a = context;
        this.b = utilityExecutor;
    }

    @Override
    public final Object get() {
        return new mu0(a.get(), b.get());
    }
}
