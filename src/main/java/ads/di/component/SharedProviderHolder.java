package ads.di.component;

public final class SharedProviderHolder
{
    public final static NewInstanceProvider provider;
    
    static {
        provider = new NewInstanceProvider();
    }
}
