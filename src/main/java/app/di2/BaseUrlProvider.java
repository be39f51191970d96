/*
 * Dagger factory that yields the API base URL by handing the current AppPrefs to
 * NetworkProvidersModule.baseUrl. It holds no cached value, so each get() fetches AppPrefs and
 * reads the stored URL again, and a changed preference shows up on the next call.
 */
package app.di2;

import com.fendanix.android.cashback.data.prefs.AppPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseUrlProvider implements Factory<String> {
    private final NetworkProvidersModule networkModule;

    private final Provider<AppPrefs> appPrefsProvider;

    public BaseUrlProvider(NetworkProvidersModule networkModule, Provider<AppPrefs> appPrefsProvider) {
        this.networkModule = networkModule;
        this.appPrefsProvider = appPrefsProvider;
    }

    public static BaseUrlProvider create(NetworkProvidersModule networkModule,
                                         Provider<AppPrefs> appPrefsProvider) {
        return new BaseUrlProvider(networkModule, appPrefsProvider);
    }

    public static String provideBaseUrl(NetworkProvidersModule instance, AppPrefs prefs) {
        // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
        // callers of get() never receive a null URL.
        return Preconditions.checkNotNullFromProvides(instance.baseUrl(prefs));
    }

    @Override
    public String get() {
        return provideBaseUrl(networkModule, appPrefsProvider.get());
    }
}
