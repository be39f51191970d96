/*
 * Dagger members injector that fills a ZendeskFieldsWorker's user store, user prefs and help
 * service fields from three providers. The worker is passed in already built.
 */
package app.support.zendesk;

import javax.inject.Provider;

import app.user.UserStore;

import com.fendanix.android.cashback.data.prefs.UserPrefs;
import com.fendanix.android.util.help.ZendeskFieldsWorker;

/**
 * Each method sets one worker field directly, with no checks. Note that injectAccountSettings sets
 * the field named userManager.
 */
public final class ZendeskFieldsWorkerInjector implements dagger.MembersInjector<ZendeskFieldsWorker> {
    /**
     * Supplies the user store that ends up in the worker's userManager field.
     */
    private final Provider<UserStore> userManagerProvider;
    private final Provider<UserPrefs> userPrefsProvider;
    private final Provider<ZendeskHelpService> helpServiceProvider;

    /**
     * Only stores the providers. None of them is called until injectMembers runs.
     */
    public ZendeskFieldsWorkerInjector(Provider<UserStore> userManagerProvider, Provider<UserPrefs> userPrefsProvider, Provider<ZendeskHelpService> helpServiceProvider) {
        this.userManagerProvider = userManagerProvider;
        this.userPrefsProvider = userPrefsProvider;
        this.helpServiceProvider = helpServiceProvider;
    }

    @Override
    public void injectMembers(ZendeskFieldsWorker instance) {
        // Each provider's get is called once per injectMembers call, in the order user store,
        // prefs, help service. Whether a fresh instance comes back depends on how each provider is
        // bound.
        injectAccountSettings(instance, userManagerProvider.get());
        injectUserPrefs(instance, userPrefsProvider.get());
        injectHelpService(instance, helpServiceProvider.get());
    }

    public static void injectAccountSettings(
            ZendeskFieldsWorker instance,
            UserStore userManager
    ) {
        instance.userManager = userManager;
    }

    public static void injectUserPrefs(
            ZendeskFieldsWorker instance,
            UserPrefs userPrefs
    ) {
        instance.userPrefs = userPrefs;
    }

    public static void injectHelpService(
            ZendeskFieldsWorker instance,
            ZendeskHelpService helpService
    ) {
        // The help service is stored in the worker field named zendesk.
        instance.zendesk = helpService;
    }
}
