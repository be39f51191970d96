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

/**
 * Each method writes one DashboardActivity field. The parameter and the assignment say which field
 * it is, not the method name.
 */
public final class DashboardActivityInjector implements MembersInjector<DashboardActivity> {
    private final Provider<AdjoeManager> settingsProvider;
    private final Provider<CameraShowcaseController> preferencesProvider;
    private final Provider<CashoutRepository> analyticsProvider;
    private final Provider<ConnectivityProvider> rewardsProvider;
    private final Provider<DashboardDialogManager> notificationsProvider;
    private final Provider<ReceiptNotificationHandler> receiptHandlerProvider;
    private final Provider<DashboardNortetroController> couponsProvider;
    private final Provider<NavigationMenuController> locationProvider;
    private final Provider<FeatureFlagManager> cameraProvider;
    private final Provider<LocationTracker> zendeskProvider;
    private final Provider<NotificationBadgeController> dashboardPresenterProvider;
    private final Provider<UserRepository> metadataProvider;
    private final Provider<UserStore> verificationProvider;

    public DashboardActivityInjector(Provider<AdjoeManager> settingsProvider, Provider<CameraShowcaseController> preferencesProvider, Provider<CashoutRepository> analyticsProvider, Provider<ConnectivityProvider> rewardsProvider, Provider<DashboardDialogManager> notificationsProvider, Provider<ReceiptNotificationHandler> receiptHandlerProvider, Provider<DashboardNortetroController> couponsProvider, Provider<NavigationMenuController> locationProvider, Provider<FeatureFlagManager> cameraProvider, Provider<LocationTracker> zendeskProvider, Provider<NotificationBadgeController> dashboardPresenterProvider, Provider<UserRepository> metadataProvider, Provider<UserStore> verificationProvider) {
        this.settingsProvider = settingsProvider;
        this.preferencesProvider = preferencesProvider;
        this.analyticsProvider = analyticsProvider;
        this.rewardsProvider = rewardsProvider;
        this.notificationsProvider = notificationsProvider;
        this.receiptHandlerProvider = receiptHandlerProvider;
        this.couponsProvider = couponsProvider;
        this.locationProvider = locationProvider;
        this.cameraProvider = cameraProvider;
        this.zendeskProvider = zendeskProvider;
        this.dashboardPresenterProvider = dashboardPresenterProvider;
        this.metadataProvider = metadataProvider;
        this.verificationProvider = verificationProvider;
    }

    @Override
    public void injectMembers(DashboardActivity instance) {
        injectSettings(instance, settingsProvider.get());
        injectPreferences(instance, preferencesProvider.get());
        injectAnalytics(instance, analyticsProvider.get());
        injectRewards(instance, rewardsProvider.get());
        injectNotifications(instance, notificationsProvider.get());
        injectReceiptHandler(instance, receiptHandlerProvider.get());
        injectCoupons(instance, couponsProvider.get());
        injectLocation(instance, locationProvider.get());
        injectCamera(instance, cameraProvider.get());
        injectZendesk(instance, zendeskProvider.get());
        injectDashboardPresenter(instance, dashboardPresenterProvider.get());
        injectMetadata(instance, metadataProvider.get());
        injectVerification(instance, verificationProvider.get());
    }

    public static void injectSettings(
            DashboardActivity instance, AdjoeManager adjoeManager
    ) {
        // The AdjoeManager goes into adjoeManager.
        instance.adjoeManager = adjoeManager;
    }

    public static void injectPreferences(
            DashboardActivity instance, CameraShowcaseController cameraShowcase
    ) {
        instance.cameraShowcase = cameraShowcase;
    }

    public static void injectAnalytics(
            DashboardActivity instance, CashoutRepository cashoutRepository
    ) {
        // The repository is stored in the cashoutApi field.
        instance.cashoutApi = cashoutRepository;
    }

    public static void injectRewards(
            DashboardActivity instance, ConnectivityProvider connectivityProvider
    ) {
        instance.connectivityProvider = connectivityProvider;
    }

    public static void injectNotifications(
            DashboardActivity instance, DashboardDialogManager dialogHelper
    ) {
        instance.dashboardDialogHelper = dialogHelper;
    }

    public static void injectReceiptHandler(
            DashboardActivity instance, ReceiptNotificationHandler notificationPushHandler
    ) {
        // This is the handler that ReceiptNotificationHandlerFactory builds. The fields are
        // assigned directly, so they must be set before the activity uses them.
        instance.dashboardNotificationPushHandler = notificationPushHandler;
    }

    public static void injectCoupons(
            DashboardActivity instance, DashboardNortetroController dashboardShowcase
    ) {
        instance.dashboardShowcase = dashboardShowcase;
    }

    public static void injectLocation(
            DashboardActivity instance, NavigationMenuController drawerLayoutHelper
    ) {
        instance.drawerLayoutHelper = drawerLayoutHelper;
    }

    public static void injectCamera(
            DashboardActivity instance, FeatureFlagManager featureFlagManager
    ) {
        instance.featureFlagManager = featureFlagManager;
    }

    public static void injectZendesk(
            DashboardActivity instance, LocationTracker locationHelper
    ) {
        instance.locationHelper = locationHelper;
    }

    public static void injectDashboardPresenter(
            DashboardActivity instance, NotificationBadgeController notificationsHandler
    ) {
        // The NotificationBadgeController made by DashboardPresenterFactory is stored as
        // notificationsHandler.
        instance.notificationsHandler = notificationsHandler;
    }

    public static void injectMetadata(
            DashboardActivity instance, UserRepository profileApi
    ) {
        // The UserRepository is stored under profileApi.
        instance.profileApi = profileApi;
    }

    public static void injectVerification(
            DashboardActivity instance, UserStore userManager
    ) {
        // The UserStore goes into userManager.
        instance.userManager = userManager;
    }
}
