/*
 * Dagger factory for UserRepository that holds one Provider per constructor dependency. Each get()
 * asks every provider for a value and builds a new UserRepository from them. Whether the
 * dependencies themselves are shared depends on how each Provider was set up.
 */
package app.user.data;

import android.content.Context;

import app.user.UserStore;

import cashback.ProfileRepository;

import com.fendanix.android.cashback.data.prefs.AppPrefs;
import com.fendanix.android.cashback.data.prefs.CachePrefs;
import com.fendanix.android.cashback.data.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepositoryFactory implements Factory<UserRepository> {
    private final Provider<UserApi> apiProvider;
    private final Provider<Context> contextProvider;
    private final Provider<UserPrefs> userPrefsProvider;
    private final Provider<AppPrefs> appPrefsProvider;
    private final Provider<UserStore> userManagerProvider;
    private final Provider<CachePrefs> cachePrefsProvider;
    private final Provider<ProfileRepository> demographicsRepositoryProvider;

    /**
     * Only stores the providers; none of them is called until get().
     */
    public UserRepositoryFactory(Provider<UserApi> apiProvider, Provider<Context> contextProvider, Provider<UserPrefs> userPrefsProvider, Provider<AppPrefs> appPrefsProvider, Provider<UserStore> userManagerProvider, Provider<CachePrefs> cachePrefsProvider, Provider<ProfileRepository> demographicsRepositoryProvider) {
        this.apiProvider = apiProvider;
        this.contextProvider = contextProvider;
        this.userPrefsProvider = userPrefsProvider;
        this.appPrefsProvider = appPrefsProvider;
        this.userManagerProvider = userManagerProvider;
        this.cachePrefsProvider = cachePrefsProvider;
        this.demographicsRepositoryProvider = demographicsRepositoryProvider;
    }

    /**
     * Static helper that does the same as calling the constructor with these providers.
     */
    public static UserRepositoryFactory create(Provider<UserApi> apiProvider, Provider<Context> contextProvider, Provider<UserPrefs> userPrefsProvider, Provider<AppPrefs> appPrefsProvider, Provider<UserStore> userManagerProvider, Provider<CachePrefs> cachePrefsProvider, Provider<ProfileRepository> demographicsRepositoryProvider) {
        return new UserRepositoryFactory(apiProvider, contextProvider, userPrefsProvider, appPrefsProvider, userManagerProvider, cachePrefsProvider, demographicsRepositoryProvider);
    }

    /**
     * The arguments go straight to the UserRepository constructor in the same order.
     */
    public static UserRepository newInstance(UserApi api, Context context, UserPrefs userPrefs, AppPrefs appPrefs, UserStore userManager, CachePrefs cachePrefs, ProfileRepository demographicsRepository) {
        return new UserRepository(api, context, userPrefs, appPrefs, userManager, cachePrefs, demographicsRepository);
    }

    @Override
    public UserRepository get() {
        // The providers are called in constructor order: api, context, userPrefs, appPrefs,
        // userManager, cachePrefs, then demographicsRepository. Nothing here keeps the result, so
        // two calls return two different repositories.
        return newInstance(this.apiProvider.get(), this.contextProvider.get(), this.userPrefsProvider.get(), this.appPrefsProvider.get(), this.userManagerProvider.get(), this.cachePrefsProvider.get(), this.demographicsRepositoryProvider.get());
    }
}
