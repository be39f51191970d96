package app.update;

import com.fendanix.android.cashback.data.prefs.UserPrefs;

import app.di6.b_2;

import sj.a_2;

/**
 * Each get() builds a new store from whatever UserPrefs the provider returns at that moment.
 */
public final class UserPrefsUpdateStoreFactory implements b_2<UserPrefsUpdateStore> {

    private final a_2<UserPrefs> provider;

    public UserPrefsUpdateStoreFactory(final a_2<UserPrefs> provider) {
        this.provider = provider;
    }

    public static UserPrefsUpdateStoreFactory create(final a_2<UserPrefs> provider) {
        return new UserPrefsUpdateStoreFactory(provider);
    }

    /**
     * Builds a store directly, bypassing the provider.
     */
    public static UserPrefsUpdateStore newInstance(final UserPrefs userPrefs) {
        return new UserPrefsUpdateStore(userPrefs);
    }

    @Override
    public UserPrefsUpdateStore get() {
        return newInstance(provider.get());
    }
}
