package app.di2;

import com.fendanix.android.cashback.data.prefs.AppPrefs;

import app.di6.b_2;
import app.di6.d_2;

import sj.a_2;

/**
 * Reads AppPrefs on every get(), so the result follows the stored value. It always ends with "/"
 * and falls back to the default when the pref is empty.
 */
public final class BaseUrlProvider implements b_2<String> {
    private final NetworkProvidersModule networkModule;

    private final a_2<AppPrefs> appPrefsProvider;

    public BaseUrlProvider(NetworkProvidersModule networkModule, a_2<AppPrefs> appPrefsProvider) {
        this.networkModule = networkModule;
        this.appPrefsProvider = appPrefsProvider;
    }

    public static BaseUrlProvider create(NetworkProvidersModule networkModule,
                                         a_2<AppPrefs> appPrefsProvider) {
        return new BaseUrlProvider(networkModule, appPrefsProvider);
    }

    public static String provideBaseUrl(NetworkProvidersModule instance, AppPrefs prefs) {
        return d_2.e(instance.baseUrl(prefs));
    }

    @Override
    public String get() {
        return provideBaseUrl(networkModule, appPrefsProvider.get());
    }
}
