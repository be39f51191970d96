/*
 * Dagger members injector that fills thirteen fields of a DashboardActivity from thirteen
 * providers. injectMembers takes one instance from each provider, in field declaration order, and
 * hands it to a static setter that writes the field directly, so those fields must be reachable
 * from this package. The static setters can also be called alone to set a single field. Their
 * names do not follow the field they write, so each one is described below by the field it
 * actually sets.
 */
package app.dashboard;

import javax.inject.Provider;

import app.helpers.LocationTracker;
import app.json.CashoutRepository;
import app.showcase.CameraShowcaseController;
import app.showcase.DashboardNortetroController;
import app.terms.DashboardDialogManager;
import app.ui.navigation.NavigationMenuController;
import app.user.UserStore;
import app.user.data.UserRepository;

import com.fendanix.android.ui.dashboard.DashboardActivity;

import connectivity.ConnectivityProvider;

import featureflag.FeatureFlagManager;

import dagger.MembersInjector;

import playtime.AdjoeManager;

public final class DashboardActivityInjector implements MembersInjector<DashboardActivity> {
    private final Provider<AdjoeManager> adjoeManagerProvider;
    private final Provider<CameraShowcaseController> cameraShowcaseProvider;
    private final Provider<CashoutRepository> cashoutApiProvider;
    private final Provider<ConnectivityProvider> connectivityProviderProvider;
    private final Provider<DashboardDialogManager> dashboardDialogHelperProvider;
    private final Provider<ReceiptNotificationHandler> receiptHandlerProvider;
    private final Provider<DashboardNortetroController> dashboardShowcaseProvider;
    private final Provider<NavigationMenuController> drawerLayoutHelperProvider;
    private final Provider<FeatureFlagManager> featureFlagManagerProvider;
    private final Provider<LocationTracker> locationHelperProvider;
    private final Provider<NotificationBadgeController> notificationsHandlerProvider;
    private final Provider<UserRepository> profileApiProvider;
    private final Provider<UserStore> userManagerProvider;

    public DashboardActivityInjector(Provider<AdjoeManager> adjoeManagerProvider, Provider<CameraShowcaseController> cameraShowcaseProvider, Provider<CashoutRepository> cashoutApiProvider, Provider<ConnectivityProvider> connectivityProviderProvider, Provider<DashboardDialogManager> dashboardDialogHelperProvider, Provider<ReceiptNotificationHandler> receiptHandlerProvider, Provider<DashboardNortetroController> dashboardShowcaseProvider, Provider<NavigationMenuController> drawerLayoutHelperProvider, Provider<FeatureFlagManager> featureFlagManagerProvider, Provider<LocationTracker> locationHelperProvider, Provider<NotificationBadgeController> notificationsHandlerProvider, Provider<UserRepository> profileApiProvider, Provider<UserStore> userManagerProvider) {
        this.adjoeManagerProvider = adjoeManagerProvider;
        this.cameraShowcaseProvider = cameraShowcaseProvider;
        this.cashoutApiProvider = cashoutApiProvider;
        this.connectivityProviderProvider = connectivityProviderProvider;
        this.dashboardDialogHelperProvider = dashboardDialogHelperProvider;
        this.receiptHandlerProvider = receiptHandlerProvider;
        this.dashboardShowcaseProvider = dashboardShowcaseProvider;
        this.drawerLayoutHelperProvider = drawerLayoutHelperProvider;
        this.featureFlagManagerProvider = featureFlagManagerProvider;
        this.locationHelperProvider = locationHelperProvider;
        this.notificationsHandlerProvider = notificationsHandlerProvider;
        this.profileApiProvider = profileApiProvider;
        this.userManagerProvider = userManagerProvider;
    }

    /**
     * Calls get() on every provider once per injection, so unscoped bindings give each activity
     * its own instances; nothing is null-checked, so a provider that yields null leaves that field
     * null.
     */
    @Override
    public void injectMembers(DashboardActivity instance) {
        injectSettings(instance, adjoeManagerProvider.get());
        injectPreferences(instance, cameraShowcaseProvider.get());
        injectAnalytics(instance, cashoutApiProvider.get());
        injectRewards(instance, connectivityProviderProvider.get());
        injectNotifications(instance, dashboardDialogHelperProvider.get());
        injectReceiptHandler(instance, receiptHandlerProvider.get());
        injectCoupons(instance, dashboardShowcaseProvider.get());
        injectLocation(instance, drawerLayoutHelperProvider.get());
        injectCamera(instance, featureFlagManagerProvider.get());
        injectZendesk(instance, locationHelperProvider.get());
        injectDashboardPresenter(instance, notificationsHandlerProvider.get());
        injectMetadata(instance, profileApiProvider.get());
        injectVerification(instance, userManagerProvider.get());
    }

    /**
     * Writes the AdjoeManager into adjoeManager.
     */
    public static void injectSettings(
            DashboardActivity instance, AdjoeManager adjoeManager
    ) {
        instance.adjoeManager = adjoeManager;
    }

    /**
     * Writes the CameraShowcaseController into cameraShowcase.
     */
    public static void injectPreferences(
            DashboardActivity instance, CameraShowcaseController cameraShowcase
    ) {
        instance.cameraShowcase = cameraShowcase;
    }

    /**
     * Writes the CashoutRepository into the cashoutApi field.
     */
    public static void injectAnalytics(
            DashboardActivity instance, CashoutRepository cashoutRepository
    ) {
        instance.cashoutApi = cashoutRepository;
    }

    /**
     * Writes the ConnectivityProvider into connectivityProvider.
     */
    public static void injectRewards(
            DashboardActivity instance, ConnectivityProvider connectivityProvider
    ) {
        instance.connectivityProvider = connectivityProvider;
    }

    /**
     * Writes the DashboardDialogManager into dashboardDialogHelper.
     */
    public static void injectNotifications(
            DashboardActivity instance, DashboardDialogManager dialogHelper
    ) {
        instance.dashboardDialogHelper = dialogHelper;
    }

    /**
     * Writes the ReceiptNotificationHandler into dashboardNotificationPushHandler, whose name
     * differs from the provider field receiptHandlerProvider.
     */
    public static void injectReceiptHandler(
            DashboardActivity instance, ReceiptNotificationHandler notificationPushHandler
    ) {
        instance.dashboardNotificationPushHandler = notificationPushHandler;
    }

    /**
     * Writes the DashboardNortetroController into dashboardShowcase.
     */
    public static void injectCoupons(
            DashboardActivity instance, DashboardNortetroController dashboardShowcase
    ) {
        instance.dashboardShowcase = dashboardShowcase;
    }

    /**
     * Writes the NavigationMenuController into drawerLayoutHelper.
     */
    public static void injectLocation(
            DashboardActivity instance, NavigationMenuController drawerLayoutHelper
    ) {
        instance.drawerLayoutHelper = drawerLayoutHelper;
    }

    /**
     * Writes the FeatureFlagManager into featureFlagManager.
     */
    public static void injectCamera(
            DashboardActivity instance, FeatureFlagManager featureFlagManager
    ) {
        instance.featureFlagManager = featureFlagManager;
    }

    /**
     * Writes the LocationTracker into locationHelper; no Zendesk object is involved.
     */
    public static void injectZendesk(
            DashboardActivity instance, LocationTracker locationHelper
    ) {
        instance.locationHelper = locationHelper;
    }

    /**
     * Writes the NotificationBadgeController into notificationsHandler; this is the type that
     * DashboardPresenterFactory builds.
     */
    public static void injectDashboardPresenter(
            DashboardActivity instance, NotificationBadgeController notificationsHandler
    ) {
        instance.notificationsHandler = notificationsHandler;
    }

    /**
     * Writes the UserRepository into profileApi.
     */
    public static void injectMetadata(
            DashboardActivity instance, UserRepository profileApi
    ) {
        instance.profileApi = profileApi;
    }

    /**
     * Writes the UserStore into userManager.
     */
    public static void injectVerification(
            DashboardActivity instance, UserStore userManager
    ) {
        instance.userManager = userManager;
    }
}
