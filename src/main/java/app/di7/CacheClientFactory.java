package app.di7;

import android.content.Context;

public final class CacheClientFactory implements t7.b_2<CacheClient>
{
    private final sj.a_2<Context> contextProvider;
    private final sj.a_2<CacheStore> storeProvider;
    
    public CacheClientFactory(final sj.a_2<Context> contextProvider, final sj.a_2<CacheStore> storeProvider) {
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
    }
    
    public static CacheClientFactory create(final sj.a_2<Context> provider, final sj.a_2<CacheStore> provider2) {
        return new CacheClientFactory(provider, provider2);
    }
    
    /**
     * The store arrives as Object and is cast, so a value that is not a CacheStore throws
     * ClassCastException here.
     */
    public static CacheClient newInstance(final Context context, final Object cacheStore) {
        return new CacheClient(context, (CacheStore)cacheStore);
    }
    
    @Override
    public CacheClient get() {
        // Each call builds a new CacheClient from freshly resolved providers.
        return newInstance(this.contextProvider.get(), this.storeProvider.get());
    }
}
