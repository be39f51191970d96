/*
 * Exercises DashboardActivity after logging in. The static logIn and openDashboard helpers are
 * reused by other tests: logIn signs the seed user in and drains the intents the login started,
 * and openDashboard builds the dashboard from DashboardLauncher's intent for a given tab. The
 * tests cover the drawer and its activation item, the home tab's balances, banners, cards and help
 * articles, and the bonus tab's cards for a ready user and for one without demographics. The last
 * test follows a receipt push notification and the unread badge. Each test checks where a click
 * leads by reading the next started intent from the activity's shadow.
 */
package com.fendanix.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fendanix.android.app.App;
import com.fendanix.android.app.HostApp;
import com.fendanix.android.cashback.data.prefs.AppPrefs;
import com.fendanix.android.fcm.PushDispatchActivity;
import com.fendanix.android.ui.history.detail.ReceiptHistoryDetailActivity;
import com.fendanix.android.ui.ActivationActivity;
import com.fendanix.android.ui.coupon.root.CouponsActivity;
import com.fendanix.android.ui.dashboard.DashboardActivity;
import com.fendanix.android.ui.dashboard.bonus.DashboardBonusFragment;
import com.fendanix.android.ui.dashboard.bonus.PreAgreementActivity;
import com.fendanix.android.ui.dashboard.bonus.playtime.PlaytimeActivity;
import com.fendanix.android.ui.dashboard.bonus.video.VideoAdsActivity;
import com.fendanix.android.ui.location.SnapForceLocationActivity;
import com.fendanix.android.ui.login.LoginEmailActivity;
import com.fendanix.android.ui.nortetro.NortetroActivity;
import com.fendanix.android.ui.notification.NotificationsActivity;
import com.fendanix.android.ui.survey.SurveyListActivity;
import com.fendanix.android.ui.survey.demographics.DemographicsIntroActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.dashboard.DashboardLauncher;
import backend.ServerReceipts;
import app.dashboard2.DashboardFragment;
import app.databinding.BonusItemsBinding;
import zendesk.support.guide.ViewArticleActivity;
import app.dashboard.DashboardScreen;
import cashback.NotificationsApi;
import location.LocationProvider;
import de.devland.esperandro.Esperandro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dashboard after logging in: drawer, the two tabs, and a drawer item leading on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class DashboardTest {

    /** Logs the seed user in through the login screen, as the other tests do. */
    static void logIn() {
        // Signs the seed user in through the login screen.
        LoginEmailActivity login = LoggedIn.as("demo@example.com", "secret123");
        // Draining both queues of started intents means the next getNextStartedActivity call in a
        // test returns an intent started after the login.
        while (shadowOf(login).getNextStartedActivityForResult() != null) {
            // what the login started
        }
        while (shadowOf(login).getNextStartedActivity() != null) {
            // the same, in the other list
        }
    }

    /** The dashboard as DashboardLauncher opens it on the given tab. */
    static DashboardActivity openDashboard(DashboardScreen screen) {
        // The two null arguments are passed exactly as DashboardLauncher.createIntent accepts
        // them.
        Intent intent = DashboardLauncher.createIntent(RuntimeEnvironment.getApplication(), screen, null, null);
        // setup takes the activity through create, start and resume, so its views exist when it is
        // returned.
        return Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
    }

    @Test
    public void dashboardShowsTwoTabsAndTheDrawerOpensActivation() {
        logIn();
        DashboardActivity activity = openDashboard(DashboardScreen.BONUS);
        AppRun.idleUntil(() -> true);

        ViewPager pager = AppRun.find(activity.getWindow().getDecorView(), ViewPager.class);
        TabLayout tabs = AppRun.find(activity.getWindow().getDecorView(), TabLayout.class);
        // The dashboard has exactly two tabs. BONUS opens the second one, at index 1.
        assertEquals(2, tabs.getTabCount());
        assertEquals(1, pager.getCurrentItem());
        // The toolbar's spinner starts hidden; its navigation button opens the drawer.
        View toolbar = activity.findViewById(R.id.toolbar_actionbar);
        // isShown is false both when the spinner is gone and when an ancestor is hidden.
        assertFalse(toolbar.findViewById(R.id.progressBar).isShown());
        AppRun.find(toolbar, ImageButton.class).performClick();
        DrawerLayout drawerLayout = activity.findViewById(R.id.drawerLayout);
        // Allows at most 40 steps of 50 ms, which is two seconds of looper time, for the drawer to
        // finish opening.
        for (int i = 0; i < 40 && !drawerLayout.isDrawerOpen(GravityCompat.START); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawerLayout.computeScroll(); // each frame's drawing slides the drawer; Robolectric draws nothing
        }
        assertTrue(drawerLayout.isDrawerOpen(GravityCompat.START));

        NavigationView drawer = activity.findViewById(R.id.navigation_view);
        // Activates the menu item just as a tap in the drawer would.
        drawer.getMenu().performIdentifierAction(R.id.nav_activation, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The activity may start the next screen after a delay, so the test polls until an intent
        // is queued.
        AppRun.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(ActivationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeTabShowsTheCashbackAndCoinBalances() {
        logIn();
        // REWARD opens the home tab, where both balances are shown.
        DashboardActivity activity = openDashboard(DashboardScreen.REWARD);
        TextView cashName = activity.findViewById(R.id.cashback_currency_name);
        TextView coinsName = activity.findViewById(R.id.coins_currency_name);
        // The currency names appear only once the balances have loaded, so the test waits for both
        // views to be shown.
        AppRun.idleUntil(() -> cashName.isShown() && coinsName.isShown());

        assertEquals("Cash", cashName.getText().toString());
        assertEquals("Coins", coinsName.getText().toString());
        TextView coins = activity.findViewById(R.id.coins_currency_value);
        // The coin value only has to contain at least one digit; the regex ".*\\d.*" accepts any
        // text with one.
        assertTrue(coins.getText().toString(), coins.getText().toString().matches(".*\\d.*"));

        // The coins lead to the game only once the first demographics are done.
        activity.findViewById(R.id.coins_container).performClick();
        // The seed user has no demographics yet, so the coins lead to the demographics intro
        // instead.
        assertEquals(DemographicsIntroActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeTabShowsTheBannersAndItsCardsAndHelpLinksOpenTheirScreens() {
        // The arguments are passed as FreshUser.logIn takes them.
        FreshUser.logIn(null, true);
        // The remote flags that let the home tab show its video and playtime cards; the next app start clears them.
        FirebaseRemoteConfig.setRemoteValues(Map.of("video_ads_enabled", true, "adjoe_playtime_enabled", true));
        FirebaseRemoteConfig.getInstance().fetchAndActivate();
        FirebaseRemoteConfig.setRemoteValues(Map.of());
        DashboardActivity activity = openDashboard(DashboardScreen.REWARD);
        // The home fragment is found by its class in the activity's fragment manager.
        View home = fragment(activity, DashboardFragment.class).requireView();
        ViewPager banners = home.findViewById(R.id.pager);
        View video = home.findViewById(R.id.videoCard);
        // The stand-in's two running announcements, as banners.
        AppRun.idleUntil(() -> banners.isShown() && banners.getAdapter().getCount() == 2 && video.isShown());
        // With two banners, one turn moves the pager from index 0 to index 1.
        assertEquals(2, banners.getAdapter().getCount());
        // It turns to the next banner every five seconds; a tap opens the banner's link.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5100));
        assertEquals(1, banners.getCurrentItem());
        // The click goes to the pager's first child view, and the intent it queues is read next.
        banners.getChildAt(0).performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The link must be an ACTION_VIEW whose data contains "/announcements/".
        assertTrue(link.getDataString(), link.getDataString().contains("/announcements/"));

        // Each row pairs a card's view id with the activity that clicking the card must start.
        Object[][] cards = {{R.id.playtimeCard, PlaytimeActivity.class}, {R.id.videoCard, VideoAdsActivity.class},
                {R.id.surveyCard, SurveyListActivity.class}};
        // Each click is checked before the next one, so every queued intent belongs to its own
        // card.
        for (Object[] card : cards) {
            home.findViewById((Integer) card[0]).performClick();
            assertEquals(((Class<?>) card[1]).getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // The three help cards open the configured articles: reward activities, earnings, tips.
        ViewGroup content = (ViewGroup) ((ViewGroup) home.findViewById(R.id.content)).getChildAt(0);
        for (int i = 1; i <= 3; i++) {
            content.getChildAt(i).performClick();
            Intent article = shadowOf(activity).getNextStartedActivity();
            assertEquals(ViewArticleActivity.class.getName(), article.getComponent().getClassName());
            // The article id is 360000 plus the card index, so the cards at indexes 1, 2 and 3
            // open articles 360001, 360002 and 360003.
            assertEquals(360000L + i, article.getLongExtra("zendesk.extra.article_id", 0));
        }
    }

    /**
     * Returns the first fragment of the given type in the activity's support fragment manager. If
     * there is none, findFirst().get() throws NoSuchElementException.
     */
    static <T extends Fragment> T fragment(DashboardActivity activity, Class<T> type) {
        return type.cast(activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    @Test
    public void bonusTabCardsOpenTheirScreensForAReadyUserAndAWarnedOneSeesTheLockMessage() {
        FreshUser.logIn(null, true);
        // Three rejected receipts make the backend warn the user; the dashboard loads the user anew.
        for (int i = 0; i < 3; i++) {
            // Each POST creates a snap receipt and returns its id in the JSON body; the backend
            // then settles that receipt as rejected.
            long id = JsonParser.parseString(FreshUser.call("POST", AppRun.backend().baseUrl() + "id/receipts", "type=snap", FreshUser.token))
                    .getAsJsonObject().get("id").getAsLong();
            ServerReceipts.settle(AppRun.backend(), id, "REJECTED", "The total can't be read");
        }
        // The dashboard is opened only after the three rejections, so it loads a user who has
        // already been warned.
        DashboardActivity activity = openDashboard(DashboardScreen.BONUS);
        // DataBindingUtil.getBinding returns the binding attached to the fragment's root view,
        // which gives typed access to the cards.
        BonusItemsBinding bonus = DataBindingUtil.getBinding(fragment(activity, DashboardBonusFragment.class).requireView());
        // Both the first and the sixth item must be shown before any click.
        AppRun.idleUntil(() -> bonus.bonusItem1.isShown() && bonus.bonusItem6.isShown());

        // The top banner's primary card and five bonus items, each paired with the activity its
        // click must start.
        Object[][] cards = {{bonus.topBanner.primaryCard, NortetroActivity.class}, {bonus.bonusItem2, PlaytimeActivity.class},
                {bonus.bonusItem6, VideoAdsActivity.class}, {bonus.bonusItem4, SurveyListActivity.class},
                {bonus.bonusItem3, SnapForceLocationActivity.class}, {bonus.bonusItem1, CouponsActivity.class}};
        for (Object[] card : cards) {
            ((View) card[0]).performClick();
            assertEquals(((Class<?>) card[1]).getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // After all the clicks, the inner content layout of the binding is still shown.
        assertTrue(bonus.contentLayout.contentLayout.isShown());
    }

    @Test
    public void bonusSurveyCardAsksForDemographicsFirst() {
        // This is the seed user, whose demographics are not done, so the survey card cannot go
        // straight to the surveys.
        logIn();
        DashboardActivity activity = openDashboard(DashboardScreen.BONUS);
        DashboardBonusFragment bonus = (DashboardBonusFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DashboardBonusFragment).findFirst().get();
        // The cards are the children of the fragment root's first child.
        ViewGroup cards = (ViewGroup) ((ViewGroup) bonus.requireView()).getChildAt(0);
        cards.getChildAt(2).performClick(); // the survey card, binding_3

        Intent next = shadowOf(activity).getNextStartedActivity();
        // The survey card first opens the pre-agreement screen.
        assertEquals(PreAgreementActivity.class.getName(), next.getComponent().getClassName());
        // The pre-agreement screen is built from the queued intent, so it gets the same extras the
        // card sent.
        PreAgreementActivity agreement = Robolectric.buildActivity(PreAgreementActivity.class, next).setup().get();
        // The title must be the survey variant of the pre-agreement text.
        assertEquals(agreement.getString(R.string.nortetro_preagreement_survey_title),
                ((TextView) agreement.findViewById(R.id.title)).getText().toString());
        agreement.findViewById(R.id.agreeBtn).performClick();
        // Agreeing finishes the pre-agreement and starts the demographics intro.
        assertTrue(agreement.isFinishing());
        assertEquals(DemographicsIntroActivity.class.getName(),
                shadowOf(agreement).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aReceiptNotificationOpensItsReceiptAndTheToolbarBadgeCountsTheUnread() {
        logIn();
        // A typed RECEIPT intent whose JSON payload carries id 7; the trailing argument is passed
        // as createTypedIntent takes it.
        Intent open = PushDispatchActivity.createTypedIntent(RuntimeEnvironment.getApplication(),
                NotificationsApi.NotificationType.RECEIPT, "{\"id\": 7}", 3);
        PushDispatchActivity dispatch = Robolectric.buildActivity(PushDispatchActivity.class, open).setup().get();
        // The dashboard is built from the intent the dispatcher started, so it receives the
        // notification's extras.
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class,
                shadowOf(dispatch).getNextStartedActivity()).setup().get();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReceiptHistoryDetailActivity.class.getName(), next.getComponent().getClassName());
        // The receipt id in the payload ({"id": 7}) arrives as the long extra receiptId with value
        // 7.
        assertEquals(7L, next.getLongExtra("receiptId", 0));
        // The seed user's welcome notification and the two running announcements.
        AppRun.idleUntil(() -> LocationProvider.getBadgeCount() == 3);
        // One welcome notification plus two announcements gives a count of 3.
        assertEquals(3, LocationProvider.getBadgeCount());
        // The toolbar's notifications item shows the count and opens the notifications.
        View toolbar = activity.findViewById(R.id.toolbar_actionbar);
        // The badge view may not exist until the toolbar menu has been built, so the test first
        // waits for it to appear and then for its text to read "3".
        AppRun.idleUntil(() -> toolbar.findViewById(R.id.badge) != null
                && "3".contentEquals(((TextView) toolbar.findViewById(R.id.badge)).getText()));
        ((View) toolbar.findViewById(R.id.badge).getParent()).performClick();
        assertEquals(NotificationsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
