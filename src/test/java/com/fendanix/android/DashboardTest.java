package com.fendanix.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fendanix.android.app.App;
import com.fendanix.android.app.HostApp;
import com.fendanix.android.cashback.data.prefs.AppPrefs;
import com.fendanix.android.fcm.PushDispatchActivity;
import com.fendanix.android.ui.history.detail.ReceiptHistoryDetailActivity;
import com.fendanix.android.ui.ActivationActivity;
import com.fendanix.android.ui.dashboard.DashboardActivity;
import com.fendanix.android.ui.dashboard.bonus.DashboardBonusFragment;
import com.fendanix.android.ui.dashboard.bonus.PreAgreementActivity;
import com.fendanix.android.ui.login.LoginEmailActivity;
import com.fendanix.android.ui.notification.NotificationsActivity;
import com.fendanix.android.ui.survey.demographics.DemographicsIntroActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.dashboard.DashboardLauncher;
import app.dashboard.DashboardScreen;
import cashback.NotificationsApi;
import location.LocationProvider;
import de.devland.esperandro.Esperandro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dashboard after logging in: drawer, the two tabs, and a drawer item leading on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class DashboardTest {

    /** Logs the seed user in through the login screen, as the other tests do. */
    static void logIn() {
        LoginEmailActivity login = LoggedIn.as("demo@example.com", "secret123");
        while (shadowOf(login).getNextStartedActivityForResult() != null) {
            // what the login started
        }
        while (shadowOf(login).getNextStartedActivity() != null) {
            // the same, in the other list
        }
    }

    /** The dashboard as DashboardLauncher opens it on the given tab. */
    static DashboardActivity openDashboard(DashboardScreen screen) {
        Intent intent = DashboardLauncher.createIntent(RuntimeEnvironment.getApplication(), screen, null, null);
        return Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
    }

    @Test
    public void dashboardShowsTwoTabsAndTheDrawerOpensActivation() {
        logIn();
        DashboardActivity activity = openDashboard(DashboardScreen.BONUS);
        AppRun.idleUntil(() -> true);

        ViewPager pager = AppRun.find(activity.getWindow().getDecorView(), ViewPager.class);
        TabLayout tabs = AppRun.find(activity.getWindow().getDecorView(), TabLayout.class);
        assertEquals(2, tabs.getTabCount());
        assertEquals(1, pager.getCurrentItem());

        NavigationView drawer = activity.findViewById(R.id.navigation_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_activation, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        AppRun.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(ActivationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeTabShowsTheCashbackAndCoinBalances() {
        logIn();
        DashboardActivity activity = openDashboard(DashboardScreen.REWARD);
        TextView cashName = activity.findViewById(R.id.cashback_currency_name);
        TextView coinsName = activity.findViewById(R.id.coins_currency_name);
        AppRun.idleUntil(() -> cashName.isShown() && coinsName.isShown());

        assertEquals("Cash", cashName.getText().toString());
        assertEquals("Coins", coinsName.getText().toString());
        TextView coins = activity.findViewById(R.id.coins_currency_value);
        assertTrue(coins.getText().toString(), coins.getText().toString().matches(".*\\d.*"));

        // The coins lead to the game only once the first demographics are done.
        activity.findViewById(R.id.coins_container).performClick();
        assertEquals(DemographicsIntroActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bonusSurveyCardAsksForDemographicsFirst() {
        logIn();
        DashboardActivity activity = openDashboard(DashboardScreen.BONUS);
        DashboardBonusFragment bonus = (DashboardBonusFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DashboardBonusFragment).findFirst().get();
        ViewGroup cards = (ViewGroup) ((ViewGroup) bonus.requireView()).getChildAt(0);
        cards.getChildAt(2).performClick(); // the survey card, binding_3

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreAgreementActivity.class.getName(), next.getComponent().getClassName());
        PreAgreementActivity agreement = Robolectric.buildActivity(PreAgreementActivity.class, next).setup().get();
        assertEquals(agreement.getString(R.string.nortetro_preagreement_survey_title),
                ((TextView) agreement.findViewById(R.id.title)).getText().toString());
        agreement.findViewById(R.id.agreeBtn).performClick();
        assertTrue(agreement.isFinishing());
        assertEquals(DemographicsIntroActivity.class.getName(),
                shadowOf(agreement).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aReceiptNotificationOpensItsReceiptAndTheToolbarBadgeCountsTheUnread() {
        logIn();
        Intent open = PushDispatchActivity.createTypedIntent(RuntimeEnvironment.getApplication(),
                NotificationsApi.NotificationType.RECEIPT, "{\"id\": 7}", 3);
        PushDispatchActivity dispatch = Robolectric.buildActivity(PushDispatchActivity.class, open).setup().get();
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class,
                shadowOf(dispatch).getNextStartedActivity()).setup().get();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReceiptHistoryDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7L, next.getLongExtra("receiptId", 0));
        // The seed user's welcome notification and the two running announcements.
        AppRun.idleUntil(() -> LocationProvider.getBadgeCount() == 3);
        assertEquals(3, LocationProvider.getBadgeCount());
        // The toolbar's notifications item shows the count and opens the notifications.
        View toolbar = activity.findViewById(R.id.toolbar_actionbar);
        AppRun.idleUntil(() -> toolbar.findViewById(R.id.badge) != null
                && "3".contentEquals(((TextView) toolbar.findViewById(R.id.badge)).getText()));
        ((View) toolbar.findViewById(R.id.badge).getParent()).performClick();
        assertEquals(NotificationsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
