/*
 * Dagger factory that builds a new ProfileRepository on every get(), taking UserPrefs and UserApi
 * from their providers at that moment. create only wraps the two providers, and newInstance builds
 * from objects already in hand.
 */
package cashback;

import com.fendanix.android.cashback.data.prefs.UserPrefs;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.user.data.UserApi;

public final class ProfileRepositoryFactory implements Factory<ProfileRepository> {

    private final Provider<UserPrefs> userPrefsProvider;
    private final Provider<UserApi> profileApiProvider;

    public ProfileRepositoryFactory(Provider<UserPrefs> userPrefsProvider, Provider<UserApi> profileApiProvider) {
        this.userPrefsProvider = userPrefsProvider;
        this.profileApiProvider = profileApiProvider;
    }

    public static ProfileRepositoryFactory create(Provider<UserPrefs> userPrefsProvider, Provider<UserApi> profileApiProvider) {
        return new ProfileRepositoryFactory(userPrefsProvider, profileApiProvider);
    }

    public static ProfileRepository newInstance(UserPrefs prefs, UserApi profileApi) {
        return new ProfileRepository(prefs, profileApi);
    }

    @Override
    public ProfileRepository get() {
        // The providers are read on each call, so sharing of prefs and api between repositories
        // depends on the providers' scoping.
        return newInstance(this.userPrefsProvider.get(), this.profileApiProvider.get());
    }
}
