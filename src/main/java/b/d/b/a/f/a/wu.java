/*
 * Factory that builds a new xu from a Context and a q12 on each get. In ws it is wrapped in
 * DoubleCheck, so that graph keeps a single xu.
 */
package b.d.b.a.f.a;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class wu implements Factory {
    public final Provider<Context> a;
    public final Provider<q12> b;

    public wu(Provider<Context> contextProvider, Provider<q12> queryProvider) {
        this.a = contextProvider;
        this.b = queryProvider;
    }

    @Override
    public final Object get() {
        Context context = this.a.get();
        q12 query = this.b.get();
        return new xu(context, query);
    }
}
