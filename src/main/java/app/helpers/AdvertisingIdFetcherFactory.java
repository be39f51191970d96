/*
 * Dagger factory that builds an AdvertisingIdFetcher from a Context provider and an AppPrefs
 * provider.
 */
package app.helpers;

import android.content.Context;

import com.fendanix.android.cashback.data.prefs.AppPrefs;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AdvertisingIdFetcherFactory implements Factory<AdvertisingIdFetcher> {
    private final Provider<Context> contextProvider;
    private final Provider<AppPrefs> prefsProvider;

    public AdvertisingIdFetcherFactory(Provider<Context> contextProvider, Provider<AppPrefs> prefsProvider) {
        this.contextProvider = contextProvider;
        this.prefsProvider = prefsProvider;
    }

    public static AdvertisingIdFetcherFactory create(Provider<Context> contextProvider, Provider<AppPrefs> prefsProvider) {
        return new AdvertisingIdFetcherFactory(contextProvider, prefsProvider);
    }

    /**
     * Builds a fetcher directly from values that are already resolved, with no providers involved.
     */
    public static AdvertisingIdFetcher newInstance(Context context, AppPrefs appPrefs) {
        return new AdvertisingIdFetcher(context, appPrefs);
    }

    @Override
    public AdvertisingIdFetcher get() {
        // Each call reads both providers and constructs a new fetcher. Whether the context and
        // prefs are shared depends on how those providers are scoped.
        return newInstance(contextProvider.get(), prefsProvider.get());
    }
}
