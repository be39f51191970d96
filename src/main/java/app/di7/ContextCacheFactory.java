/*
 * Dependency-injection factory that builds a new CacheStore on each get call from a Context and
 * two b8.a_2 values. Each is taken from its own provider at the moment get is called.
 */
package app.di7;

import android.content.Context;

public final class ContextCacheFactory implements t7.b_2<CacheStore>
{
    private final javax.inject.Provider<Context> contextProvider;
    /**
     * Both providers have the same type, so only position tells them apart. The store provider's
     * value is passed first, then the task provider's.
     */
    private final javax.inject.Provider<b8.a_2> storeExecutorProvider;
    private final javax.inject.Provider<b8.a_2> taskExecutorProvider;
    
    public ContextCacheFactory(final javax.inject.Provider<Context> contextProvider, final javax.inject.Provider<b8.a_2> storeExecutorProvider, final javax.inject.Provider<b8.a_2> taskExecutorProvider) {
        this.contextProvider = contextProvider;
        this.storeExecutorProvider = storeExecutorProvider;
        this.taskExecutorProvider = taskExecutorProvider;
    }
    
    public static ContextCacheFactory create(final javax.inject.Provider<Context> provider, final javax.inject.Provider<b8.a_2> provider2, final javax.inject.Provider<b8.a_2> provider3) {
        return new ContextCacheFactory(provider, provider2, provider3);
    }
    
    /**
     * The constructor receives the values in parameter order: the first b8.a_2 comes from
     * storeExecutorProvider and the second from taskExecutorProvider.
     */
    public static CacheStore newInstance(final Context context, final b8.a_2 taskExecutor, final b8.a_2 taskExecutor2) {
        return new CacheStore(context, taskExecutor, taskExecutor2);
    }
    
    @Override
    public CacheStore get() {
        return newInstance(this.contextProvider.get(), this.storeExecutorProvider.get(), this.taskExecutorProvider.get());
    }
}
