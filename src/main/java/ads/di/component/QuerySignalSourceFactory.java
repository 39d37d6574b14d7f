package ads.di.component;

import b.d.b.a.f.a.*;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory whose get() wraps the injected QueryInfo in a new QuerySignalSource. It reads the
 * provider on every call.
 */
public final class QuerySignalSourceFactory implements Factory
{
    public final Provider<QueryInfo> queryInfoProvider;

    public QuerySignalSourceFactory(final Provider<QueryInfo> queryInfoProvider) {
        this.queryInfoProvider = queryInfoProvider;
    }
    
    @Override
    public final Object get() {
        return new QuerySignalSource(this.queryInfoProvider.get());
    }
}
