/*
 * Fills the four dependency fields of a CloudMessageRegistrationWorker from providers passed to
 * the constructor. injectMembers asks each provider for one value per call and hands it to the
 * matching static setter, which assigns the worker's field directly. The static setters can also
 * be called alone to set a single field. Because the setters live in another package, the worker's
 * fields must be public for these assignments to compile.
 */
package app.injection2;

import javax.inject.Provider;

import com.fendanix.android.cashback.data.prefs.AppPrefs;
import com.fendanix.android.cashback.data.prefs.UserPrefs;
import com.fendanix.android.fcm.CloudMessageRegistrationWorker;

import app.support.zendesk.ZendeskHelpService;

import app.user.data.UserRepository;

import dagger.MembersInjector;

public final class CloudMessageWorkerInjector implements MembersInjector<CloudMessageRegistrationWorker> {
    private final Provider<UserRepository> profileApiProvider;
    private final Provider<ZendeskHelpService> zendeskProvider;
    private final Provider<AppPrefs> appPrefsProvider;
    private final Provider<UserPrefs> userPrefsProvider;

    /**
     * The providers are only stored here and not called, so no dependency is created until
     * injectMembers runs.
     */
    public CloudMessageWorkerInjector(Provider<UserRepository> profileApiProvider, Provider<ZendeskHelpService> zendeskProvider, Provider<AppPrefs> appPrefsProvider, Provider<UserPrefs> userPrefsProvider) {
        this.profileApiProvider = profileApiProvider;
        this.zendeskProvider = zendeskProvider;
        this.appPrefsProvider = appPrefsProvider;
        this.userPrefsProvider = userPrefsProvider;
    }

    @Override
    public void injectMembers(CloudMessageRegistrationWorker instance) {
        // Values are fetched and written in a fixed order: user repository, help service, app
        // prefs, then user prefs. Whether each get returns a new object or a shared one depends on
        // how that provider is bound.
        injectProfileApi(instance, profileApiProvider.get());
        injectZendesk(instance, zendeskProvider.get());
        injectAppPrefs(instance, appPrefsProvider.get());
        injectUserPrefs(instance, userPrefsProvider.get());
    }

    
    public static void injectProfileApi(com.fendanix.android.fcm.CloudMessageRegistrationWorker instance, UserRepository profileApi) {
        instance.profileApi = profileApi;
    }
    
    public static void injectZendesk(com.fendanix.android.fcm.CloudMessageRegistrationWorker instance, ZendeskHelpService zendesk) {
        instance.zendesk = zendesk;
    }
    
    public static void injectAppPrefs(com.fendanix.android.fcm.CloudMessageRegistrationWorker instance, AppPrefs appPrefs) {
        instance.appPrefs = appPrefs;
    }
    
    public static void injectUserPrefs(com.fendanix.android.fcm.CloudMessageRegistrationWorker instance, UserPrefs userPrefs) {
        instance.userPrefs = userPrefs;
    }
    
}
