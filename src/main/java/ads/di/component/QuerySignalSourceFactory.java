package ads.di.component;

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
