/*
 * Builds UserPrefsUpdateStore instances: get pulls a UserPrefs from the provider and passes it to
 * newInstance, so each call yields a new store, while create only wraps a provider.
 */
package app.update;

import com.fendanix.android.cashback.data.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPrefsUpdateStoreFactory implements Factory<UserPrefsUpdateStore> {

    private final Provider<UserPrefs> provider;

    public UserPrefsUpdateStoreFactory(final Provider<UserPrefs> provider) {
        this.provider = provider;
    }

    public static UserPrefsUpdateStoreFactory create(final Provider<UserPrefs> provider) {
        return new UserPrefsUpdateStoreFactory(provider);
    }

    public static UserPrefsUpdateStore newInstance(final UserPrefs userPrefs) {
        return new UserPrefsUpdateStore(userPrefs);
    }

    @Override
    public UserPrefsUpdateStore get() {
        // The provider is not read until get runs.
        return newInstance(provider.get());
    }
}
