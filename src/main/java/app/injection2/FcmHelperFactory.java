/*
 * Builds a CloudMessagesManager from a Context and an AdvertisingIdFetcher. get pulls both values
 * from the stored providers and passes them to provide, which constructs a new manager on each
 * call, so nothing is cached here. create is a static shortcut for the constructor.
 */
package app.injection2;

import android.content.Context;

import app.helpers.AdvertisingIdFetcher;

import com.fendanix.android.fcm.CloudMessagesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FcmHelperFactory implements Factory<CloudMessagesManager> {
    private final Provider<Context> contextProvider;
    
    private final Provider<AdvertisingIdFetcher> fetcherProvider;
    
    public FcmHelperFactory(
        Provider<Context> contextProvider,
        Provider<AdvertisingIdFetcher> fetcherProvider) {
        this.contextProvider = contextProvider;
        this.fetcherProvider = fetcherProvider;
    }
    
    public static FcmHelperFactory create(Provider<Context> contextProvider,
            Provider<AdvertisingIdFetcher> fetcherProvider) {
        return new FcmHelperFactory(contextProvider, fetcherProvider);
    }
    
    public static CloudMessagesManager provide(Context context, AdvertisingIdFetcher fetcher) {
        return new CloudMessagesManager(context, fetcher);
    }
    
    @Override
    public CloudMessagesManager get() {
        // The Context is fetched first, matching the order of the manager's constructor arguments.
        return provide(contextProvider.get(), fetcherProvider.get());
    }
}
