/*
 * Dagger factory that builds a UserStore from injected Gson and UserPrefs providers, with static
 * create and newInstance entry points.
 */
package app.user;

import com.google.gson.Gson;
import com.fendanix.android.cashback.data.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserStoreProvider implements Factory<UserStore> {
    private final Provider<Gson> gsonProvider;
    private final Provider<UserPrefs> prefsProvider;

    public UserStoreProvider(Provider<Gson> gsonProvider, Provider<UserPrefs> prefsProvider) {
        this.gsonProvider = gsonProvider;
        this.prefsProvider = prefsProvider;
    }

    public static UserStoreProvider create(Provider<Gson> gsonProvider, Provider<UserPrefs> prefsProvider) {
        return new UserStoreProvider(gsonProvider, prefsProvider);
    }

    public static UserStore newInstance(Gson gson, UserPrefs userPrefs) {
        return new UserStore(gson, userPrefs);
    }

    @Override
    public UserStore get() {
        // Each get asks both providers again and returns a new UserStore, so any reuse depends on
        // the scope of those providers.
        return newInstance(this.gsonProvider.get(), this.prefsProvider.get());
    }
}
