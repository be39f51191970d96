/*
 * Dagger members injector for AgreementUpdateWorker. It sets the profileApi field from a
 * UserRepository provider and then the userPrefs field from a UserPrefs provider, fetching both on
 * every injectMembers call.
 */
package app.workers.inject;

import javax.inject.Provider;

import app.user.data.UserRepository;

import com.fendanix.android.cashback.data.prefs.UserPrefs;
import com.fendanix.android.service.workmanager.AgreementUpdateWorker;

import dagger.MembersInjector;

public final class AgreementUpdateWorkerInjector implements MembersInjector<AgreementUpdateWorker> {
    private final Provider<UserRepository> profileApiProvider;
    private final Provider<UserPrefs> userPrefsProvider;

    public AgreementUpdateWorkerInjector(Provider<UserRepository> profileApiProvider, Provider<UserPrefs> userPrefsProvider) {
        this.profileApiProvider = profileApiProvider;
        this.userPrefsProvider = userPrefsProvider;
    }

    @Override
    public void injectMembers(AgreementUpdateWorker instance) {
        injectAgreementHandler(instance, profileApiProvider.get());
        injectUserPrefs(instance, userPrefsProvider.get());
    }

    /**
     * Stores the UserRepository in the worker's profileApi field, with no checks.
     */
    public static void injectAgreementHandler(final AgreementUpdateWorker agreementUpdateWorker, final UserRepository profileApi) {
        agreementUpdateWorker.profileApi = profileApi;
    }
    
    /**
     * Stores the UserPrefs in the worker's userPrefs field, with no checks.
     */
    public static void injectUserPrefs(final AgreementUpdateWorker agreementUpdateWorker, final UserPrefs userPrefs) {
        agreementUpdateWorker.userPrefs = userPrefs;
    }
}
