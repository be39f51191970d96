/*
 * Carries out NavigationActions for a host activity. Each action starts its screen, through
 * startScreen or a helper on the target activity, and then records the destination with
 * AnalyticsTracker. Log-out only shows the logout prompt, and its tracking call runs as soon as
 * the prompt is shown.
 */
package drawer;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import app.helpers.LogoutDialog;

import com.fendanix.android.analytics.AnalyticsTracker;
import com.fendanix.android.common.cashout.ui.history.CashoutHistoryCurrencyActivity;
import com.fendanix.android.ui.ActivationActivity;
import com.fendanix.android.ui.expensetracking.common.ExpenseTrackingActivity;
import com.fendanix.android.ui.feedback.FeedbackActivity;
import com.fendanix.android.ui.help.root.HelpRootActivity;
import com.fendanix.android.ui.history.list.ReceiptHistoryActivity;
import com.fendanix.android.ui.profile.ProfileActivity;
import com.fendanix.android.ui.settings.SettingsActivity;

public class DrawerNavigator implements NavigationActions {
    protected final AppCompatActivity activity;
    private final LogoutDialog logoutDialog;

    public DrawerNavigator(AppCompatActivity activity, LogoutDialog logoutDialog) {
        this.activity = activity;
        this.logoutDialog = logoutDialog;
    }

    @Override
    public void openFeedback() {
        startScreen(new Intent(activity, FeedbackActivity.class));
        AnalyticsTracker.trackMenu(AnalyticsTracker.ScreenDestination.FEEDBACK);
    }

    /**
     * Opens the same screen as openProfile; only the tracked destination differs, marking entry
     * from the drawer header.
     */
    @Override
    public void openProfileFromDrawer() {
        startScreen(new Intent(activity, ProfileActivity.class));
        AnalyticsTracker.trackMenu(AnalyticsTracker.ScreenDestination.DRAWER_HEADER);
    }

    @Override
    public void openProfile() {
        startScreen(new Intent(activity, ProfileActivity.class));
        AnalyticsTracker.trackMenu(AnalyticsTracker.ScreenDestination.PROFILE);
    }

    @Override
    public void openActivation() {
        startScreen(new Intent(activity, ActivationActivity.class));
        AnalyticsTracker.trackMenu(AnalyticsTracker.ScreenDestination.ACTIVATION_CODE);
    }

    @Override
    public void openReceiptHistory() {
        startScreen(ReceiptHistoryActivity.createIntent(activity));
        AnalyticsTracker.trackMenu(AnalyticsTracker.ScreenDestination.RECEIPT_HISTORY);
    }

    /**
     * Goes through SettingsActivity.start rather than startScreen, so an override of startScreen
     * does not see this navigation.
     */
    @Override
    public void openSettings() {
        SettingsActivity.start(activity);
        AnalyticsTracker.trackMenu(AnalyticsTracker.ScreenDestination.SETTINGS);
    }

    @Override
    public void logOut() {
        // The prompt decides whether to log out; nothing here ends the session directly.
        logoutDialog.showLogoutPrompt(activity);
        AnalyticsTracker.trackMenu(AnalyticsTracker.ScreenDestination.LOG_OUT);
    }

    @Override
    public void openHelpCenter() {
        startScreen(new Intent(activity, HelpRootActivity.class));
        AnalyticsTracker.trackMenu(AnalyticsTracker.ScreenDestination.HELP_CENTER);
    }

    @Override
    public void openExpenseTracking() {
        startScreen(new Intent(activity, ExpenseTrackingActivity.class));
        AnalyticsTracker.trackMenu(AnalyticsTracker.ScreenDestination.EXPENSE);
    }

    @Override
    public void openCashoutHistory() {
        startScreen(new Intent(activity, CashoutHistoryCurrencyActivity.class));
        AnalyticsTracker.trackMenu(AnalyticsTracker.ScreenDestination.CASH_OUT_HISTORY);
    }

    /**
     * Most destinations are launched through this method, so a subclass can override it to change
     * how those screens start.
     */
    protected void startScreen(Intent intent) {
        activity.startActivity(intent);
    }
}
