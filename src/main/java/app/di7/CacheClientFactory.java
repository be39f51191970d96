/*
 * Dependency-injection factory that builds a new CacheClient on each get call. The Context and
 * CacheStore come from their providers at the moment get is called.
 */
package app.di7;

import android.content.Context;

public final class CacheClientFactory implements t7.b_2<CacheClient>
{
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<CacheStore> storeProvider;
    
    public CacheClientFactory(final javax.inject.Provider<Context> contextProvider, final javax.inject.Provider<CacheStore> storeProvider) {
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
    }
    
    /**
     * Only wraps the providers; no client is built until get.
     */
    public static CacheClientFactory create(final javax.inject.Provider<Context> provider, final javax.inject.Provider<CacheStore> provider2) {
        return new CacheClientFactory(provider, provider2);
    }
    
    /**
     * The store arrives as Object and is cast, so anything other than a CacheStore fails with
     * ClassCastException here.
     */
    public static CacheClient newInstance(final Context context, final Object cacheStore) {
        return new CacheClient(context, (CacheStore)cacheStore);
    }
    
    @Override
    public CacheClient get() {
        return newInstance(this.contextProvider.get(), this.storeProvider.get());
    }
}
