/*
 * Factory that resolves the gd1 provider on each get and passes it to a new pw0.
 */
package b.d.b.a.f.a;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class rw0 implements Factory {
    public final Provider<gd1> a;

    public rw0(Provider<gd1> executorService) {
        this.a = executorService;
    }

    @Override
    public final Object get() {
        return new pw0(a.get());
    }
}
