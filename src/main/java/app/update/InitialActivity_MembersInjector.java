/*
 * Fills nine dependency fields of InitialActivity. The constructor stores one provider per
 * dependency, and injectMembers asks each provider for a value once per call and hands it to a
 * matching static setter that assigns the field directly. The setters make no checks and do not
 * depend on each other, so their order has no effect, and the static form lets a caller set a
 * single field with a value it already holds. InitialActivity is in another package, so each
 * assigned field must stay public, and renaming a field means changing its setter's assignment
 * too.
 */
package app.update;

import javax.inject.Provider;

import app.helpers.AdvertisingIdFetcher;
import app.helpers.LoginLogoutManager;

import app.refresh.CoreDataRefreshChecker;

import app.support.zendesk.ZendeskHelper;

import com.fendanix.android.cashback.data.prefs.AppPrefs;
import com.fendanix.android.fcm.CloudMessagesManager;
import com.fendanix.android.ui.initial.InitialActivity;
import com.fendanix.android.ui.verification.VerificationManager;

import locale.LocaleManager;

import navigation.Navigator;

import dagger.MembersInjector;

public final class InitialActivity_MembersInjector implements MembersInjector<InitialActivity> {
    private final Provider<AppPrefs> appPrefsProvider;
    /**
     * Supplies an AdvertisingIdFetcher that goes into the activity's playServicesUtils field;
     * several providers here are named after the target field rather than the type they supply.
     */
    private final Provider<AdvertisingIdFetcher> playServicesUtilsProvider;
    private final Provider<ZendeskHelper> zendeskProvider;
    /**
     * Supplies the CloudMessagesManager for the cloudMessagesManager field.
     */
    private final Provider<CloudMessagesManager> fcmTokenHandlerProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<LoginLogoutManager> loginLogoutManagerProvider;
    /**
     * Supplies the LocaleManager for the languageChanger field.
     */
    private final Provider<LocaleManager> languageChangerProvider;
    /**
     * Supplies the CoreDataRefreshChecker for the dataVerifier field.
     */
    private final Provider<CoreDataRefreshChecker> dataVerifierProvider;
    private final Provider<VerificationManager> verificationManagerProvider;

    /**
     * Each argument is stored as given; no provider is called until injectMembers runs, so
     * building this object creates none of the dependencies.
     */
    public InitialActivity_MembersInjector(Provider<AppPrefs> appPrefsProvider, Provider<AdvertisingIdFetcher> playServicesUtilsProvider, Provider<ZendeskHelper> zendeskProvider, Provider<CloudMessagesManager> fcmTokenHandlerProvider, Provider<Navigator> navigatorProvider, Provider<LoginLogoutManager> loginLogoutManagerProvider, Provider<LocaleManager> languageChangerProvider, Provider<CoreDataRefreshChecker> dataVerifierProvider, Provider<VerificationManager> verificationManagerProvider) {
        this.appPrefsProvider = appPrefsProvider;
        this.playServicesUtilsProvider = playServicesUtilsProvider;
        this.zendeskProvider = zendeskProvider;
        this.fcmTokenHandlerProvider = fcmTokenHandlerProvider;
        this.navigatorProvider = navigatorProvider;
        this.loginLogoutManagerProvider = loginLogoutManagerProvider;
        this.languageChangerProvider = languageChangerProvider;
        this.dataVerifierProvider = dataVerifierProvider;
        this.verificationManagerProvider = verificationManagerProvider;
    }

    @Override
    public void injectMembers(InitialActivity instance) {
        // get() is called afresh on each injection, so whether two activities share an instance is
        // decided by the provider, not here.
        injectAppPrefs(instance, appPrefsProvider.get());
        injectPlayServicesUtils(instance, playServicesUtilsProvider.get());
        injectZendesk(instance, zendeskProvider.get());
        injectCloudMessagesManager(instance, fcmTokenHandlerProvider.get());
        injectNavigator(instance, navigatorProvider.get());
        injectLoginLogoutManager(instance, loginLogoutManagerProvider.get());
        injectLanguageChanger(instance, languageChangerProvider.get());
        injectDataVerifier(instance, dataVerifierProvider.get());
        injectVerificationManager(instance, verificationManagerProvider.get());
    }

    public static void injectAppPrefs(InitialActivity initialActivity, AppPrefs appPrefs) {
        initialActivity.appPrefs = appPrefs;
    }

    public static void injectPlayServicesUtils(InitialActivity initialActivity, AdvertisingIdFetcher advertisingIdFetcher) {
        initialActivity.playServicesUtils = advertisingIdFetcher;
    }

    public static void injectZendesk(InitialActivity initialActivity, ZendeskHelper zendeskHelper) {
        initialActivity.zendesk = zendeskHelper;
    }

    public static void injectCloudMessagesManager(InitialActivity initialActivity, CloudMessagesManager cloudMessagesManager) {
        initialActivity.cloudMessagesManager = cloudMessagesManager;
    }

    public static void injectNavigator(InitialActivity initialActivity, Navigator navigator) {
        initialActivity.navigator = navigator;
    }

    public static void injectLoginLogoutManager(InitialActivity initialActivity, LoginLogoutManager loginLogoutManager) {
        initialActivity.loginLogoutManager = loginLogoutManager;
    }

    public static void injectLanguageChanger(InitialActivity initialActivity, LocaleManager localeManager) {
        initialActivity.languageChanger = localeManager;
    }

    public static void injectDataVerifier(InitialActivity initialActivity, CoreDataRefreshChecker coreDataRefreshChecker) {
        initialActivity.dataVerifier = coreDataRefreshChecker;
    }

    public static void injectVerificationManager(InitialActivity initialActivity, VerificationManager verificationManager) {
        initialActivity.verificationManager = verificationManager;
    }
}
