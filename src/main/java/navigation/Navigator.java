package navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.dashboard.DashboardLauncher;
import app.dashboard.DashboardScreen;

import com.fendanix.android.cashback.data.prefs.UserPrefs;
import com.fendanix.android.ui.survey.demographics.DemographicsHelper;

import com.fendanix.android.ui.scan.ScanActivity;

import de.devland.esperandro.Esperandro;

/**
 * Moves between the app's top-level screens: the dashboard (main), its tabs and the scanner.
 */
public class Navigator {
    private static final int NEW_CLEAR_TASK = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;

    /** Opens the dashboard, passing on the extras of the intent that started the caller. */
    public void goToHome(Activity activity, Intent intent) {
        DashboardLauncher.start(activity, DashboardScreen.REWARD, intent, null);
    }

    public void goToMain(Activity activity, Intent intent) {
        DashboardLauncher.start(activity, DashboardScreen.REWARD, intent, null);
    }

    /** Opens the screen a push notification points to: the dashboard, which reads the push extras. */
    public void navigateFromPush(Activity activity, Intent intent) {
        DashboardLauncher.start(activity, null, intent, null);
    }

    /** Ends the start flow without going on. */
    public void finishFlow(Activity activity) {
        activity.finish();
    }

    /** After log-in: the dashboard replaces the start screens. */
    public void onLoginCompleted(Activity activity) {
        openMain(activity);
    }

    /** The verification after log-in was left: back to the start screen below. */
    public void onVerificationCancelled(Activity activity) {
        activity.finish();
    }

    public void openMain(Activity activity) {
        DashboardLauncher.start(activity, DashboardScreen.REWARD, null, NEW_CLEAR_TASK);
    }

    /** The dashboard, although the user has not verified the account yet. */
    public void openMainUnverified(Activity activity) {
        DashboardLauncher.start(activity, DashboardScreen.REWARD, null, NEW_CLEAR_TASK);
    }

    /** Back from a screen whose change (e.g. the language) needs the dashboard built anew. */
    public void navigateBack(Activity activity) {
        DashboardLauncher.start(activity, null, null, NEW_CLEAR_TASK);
        activity.finish();
    }

    /** On to the dashboard once onboarding is over. */
    public void navigate(Activity activity) {
        DashboardLauncher.start(activity, DashboardScreen.REWARD, null, null);
    }

    public void openSnap(Activity activity) {
        activity.startActivity(ScanActivity.createIntent(activity));
    }

    public void openManualScan(Activity activity) {
        activity.startActivity(ScanActivity.createIntent(activity));
    }

    public void openBonusDashboard(Activity activity) {
        DashboardLauncher.start(activity, DashboardScreen.BONUS, null, null);
    }

    public void openCashbacks(Activity activity) {
        DashboardLauncher.start(activity, DashboardScreen.REWARD, null, null);
    }

    /** The demographics stage the user has not completed yet: essential first, then basic. */
    public void openDemographics(Activity activity) {
        new DemographicsHelper(Esperandro.getPreferences(UserPrefs.class, activity)).launchDemographics(activity);
    }

    /** After a finished cashout: back to the balances on the dashboard. */
    public void show(Activity activity) {
        openCashbacks(activity);
    }

    /**
     * A cancelled scan's draft is its local receipt, which ReceiptHelpService.cancelReceipt
     * removes with its images; the navigator keeps no draft of its own to clear.
     */
    public void clearDrafts(Context context) {
    }
}
