package app.user.data;

import android.content.Context;

import app.user.UserStore;

import cashback.ProfileRepository;

import com.fendanix.android.cashback.data.prefs.AppPrefs;
import com.fendanix.android.cashback.data.prefs.CachePrefs;
import com.fendanix.android.cashback.data.prefs.UserPrefs;

import app.di6.b_2;

import sj.a_2;

/**
 * Builds a new UserRepository on every get(); nothing here caches the result.
 */
public final class UserRepositoryFactory implements b_2<UserRepository> {
    private final a_2<UserApi> apiProvider;
    private final a_2<Context> contextProvider;
    private final a_2<UserPrefs> userPrefsProvider;
    private final a_2<AppPrefs> appPrefsProvider;
    private final a_2<UserStore> userManagerProvider;
    private final a_2<CachePrefs> cachePrefsProvider;
    private final a_2<ProfileRepository> demographicsRepositoryProvider;

    /**
     * Providers are kept rather than values, so each get() asks every provider again.
     */
    public UserRepositoryFactory(a_2<UserApi> apiProvider, a_2<Context> contextProvider, a_2<UserPrefs> userPrefsProvider, a_2<AppPrefs> appPrefsProvider, a_2<UserStore> userManagerProvider, a_2<CachePrefs> cachePrefsProvider, a_2<ProfileRepository> demographicsRepositoryProvider) {
        this.apiProvider = apiProvider;
        this.contextProvider = contextProvider;
        this.userPrefsProvider = userPrefsProvider;
        this.appPrefsProvider = appPrefsProvider;
        this.userManagerProvider = userManagerProvider;
        this.cachePrefsProvider = cachePrefsProvider;
        this.demographicsRepositoryProvider = demographicsRepositoryProvider;
    }

    public static UserRepositoryFactory create(a_2<UserApi> apiProvider, a_2<Context> contextProvider, a_2<UserPrefs> userPrefsProvider, a_2<AppPrefs> appPrefsProvider, a_2<UserStore> userManagerProvider, a_2<CachePrefs> cachePrefsProvider, a_2<ProfileRepository> demographicsRepositoryProvider) {
        return new UserRepositoryFactory(apiProvider, contextProvider, userPrefsProvider, appPrefsProvider, userManagerProvider, cachePrefsProvider, demographicsRepositoryProvider);
    }

    /**
     * The arguments go straight to the UserRepository constructor in the same order; preferences
     * becomes its userPrefs.
     */
    public static UserRepository newInstance(UserApi api, Context context, UserPrefs preferences, AppPrefs appPrefs, UserStore userManager, CachePrefs cachePrefs, ProfileRepository demographicsRepository) {
        return new UserRepository(api, context, preferences, appPrefs, userManager, cachePrefs, demographicsRepository);
    }

    @Override
    public UserRepository get() {
        // Providers are read in constructor order; if any one fails, no UserRepository is built.
        return newInstance(this.apiProvider.get(), this.contextProvider.get(), this.userPrefsProvider.get(), this.appPrefsProvider.get(), this.userManagerProvider.get(), this.cachePrefsProvider.get(), this.demographicsRepositoryProvider.get());
    }
}
