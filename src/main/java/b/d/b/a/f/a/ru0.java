/*
 * Factory that, on each get, resolves an hd1 of String and an Executor and passes both, in that
 * order, to a new mu0.
 */
package b.d.b.a.f.a;

import java.util.concurrent.Executor;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ru0 implements Factory {

    public final Provider<hd1<String>> a;
    public final Provider<Executor> b;

    public ru0(Provider<hd1<String>> context, Provider<Executor> utilityExecutor) {
        this.a = context;
        this.b = utilityExecutor;
    }

    @Override
    public final Object get() {
        return new mu0(a.get(), b.get());
    }
}
