package app.dashboard;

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
        instance.dialogHelper = dialogHelper;
    }

    public static void injectReceiptHandler(
            DashboardActivity instance, ReceiptNotificationHandler notificationPushHandler
    ) {
        // This is the handler that ReceiptNotificationHandlerFactory builds. The fields are
        // assigned directly, so they must be set before the activity uses them.
        instance.notificationPushHandler = notificationPushHandler;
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
