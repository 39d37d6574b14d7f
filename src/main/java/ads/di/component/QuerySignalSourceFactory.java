package ads.di.component;

import b.d.b.a.f.a.*;

public final class QuerySignalSourceFactory implements tr1
{
    public final ds1<QueryInfo> queryInfoProvider;

    public QuerySignalSourceFactory(final ds1<QueryInfo> queryInfoProvider) {
        this.queryInfoProvider = queryInfoProvider;
    }
    
    @Override
    public final Object get() {
        return new QuerySignalSource(this.queryInfoProvider.get());
    }
}
