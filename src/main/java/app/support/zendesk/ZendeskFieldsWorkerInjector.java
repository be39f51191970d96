package app.support.zendesk;

import app.user.UserStore;

import com.fendanix.android.cashback.data.prefs.UserPrefs;
import com.fendanix.android.util.help.ZendeskFieldsWorker;

/**
 * Each method sets one worker field directly, with no checks. Note that the account settings go
 * into the field named userManager.
 */
public final class ZendeskFieldsWorkerInjector implements dagger.MembersInjector<ZendeskFieldsWorker> {

    public static void injectAccountSettings(
            ZendeskFieldsWorker instance,
            UserStore accountSettings
    ) {
        instance.userManager = accountSettings;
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
        instance.zendesk = helpService;
    }
}
