package ads.di.component;

import b.d.b.a.f.a.rt;

/**
 * Holds one rt instance, created at class initialization and shared statically.
 */
public final class SharedProviderHolder
{
    public final static rt provider;
    
    static {
        provider = new rt();
    }
}
