package app.update;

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

/**
 * Static setters for InitialActivity's injected fields. Each only assigns, with no null check and
 * no required order.
 */
public final class InitialActivity_MembersInjector implements MembersInjector<InitialActivity> {

    public static void injectAppPrefs(InitialActivity initialActivity, AppPrefs appPrefs) {
        initialActivity.appPrefs = appPrefs;
    }

    /**
     * The advertising-id fetcher lands in the field named playServicesUtils.
     */
    public static void injectPlayServicesUtils(InitialActivity initialActivity, AdvertisingIdFetcher advertisingIdFetcher) {
        initialActivity.playServicesUtils = advertisingIdFetcher;
    }

    public static void injectZendesk(InitialActivity initialActivity, ZendeskHelper zendeskHelper) {
        initialActivity.zendesk = zendeskHelper;
    }

    /**
     * The cloud messages manager lands in the field named fcmTokenHandler.
     */
    public static void injectFcmTokenHandler(InitialActivity initialActivity, CloudMessagesManager cloudMessagesManager) {
        initialActivity.fcmTokenHandler = cloudMessagesManager;
    }

    public static void injectNavigator(InitialActivity initialActivity, Navigator navigator) {
        initialActivity.navigator = navigator;
    }

    public static void injectLoginLogoutManager(InitialActivity initialActivity, LoginLogoutManager loginLogoutManager) {
        initialActivity.loginLogoutManager = loginLogoutManager;
    }

    /**
     * The locale manager lands in the field named languageChanger.
     */
    public static void injectLanguageChanger(InitialActivity initialActivity, LocaleManager localeManager) {
        initialActivity.languageChanger = localeManager;
    }

    /**
     * The core-data refresh checker lands in the field named dataVerifier.
     */
    public static void injectDataVerifier(InitialActivity initialActivity, CoreDataRefreshChecker coreDataRefreshChecker) {
        initialActivity.dataVerifier = coreDataRefreshChecker;
    }

    public static void injectVerificationManager(InitialActivity initialActivity, VerificationManager verificationManager) {
        initialActivity.verificationManager = verificationManager;
    }
}
