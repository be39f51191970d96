/*
 * Runs a freshly logged-in user with the dashboard showcase flag set through the bonus tab. Each
 * test throws away the intents the login started, then advances the main looper clock so delayed
 * work runs. The first test expects ShowcaseNortetroActivity with fixed values, a coin hint whose
 * dismissal sets the game flag and finishes the showcase, and no showcase on a second visit. The
 * second test, whose login call omits the second argument, expects the hint on the dashboard
 * itself, and dismissing it opens NortetroActivity.
 */
package com.fendanix.android;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.fendanix.android.app.HostApp;
import com.fendanix.android.cashback.data.prefs.DashboardShowcasePrefs;
import com.fendanix.android.ui.dashboard.DashboardActivity;
import com.fendanix.android.ui.nortetro.NortetroActivity;
import com.fendanix.android.ui.showcase.ShowcaseNortetroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.dashboard.DashboardScreen;
import co.mobiwise.materialintro.view.MaterialIntroView;
import de.devland.esperandro.Esperandro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A new user's first visits to the bonus tab lead into the coin game and its showcase. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class ShowcaseNortetroTest {

    @Test
    public void bonusTabOpensTheGameShowcaseForANewUser() {
        FreshUser.logIn(null, true);
        // what signing up in the app sets
        DashboardShowcasePrefs prefs = Esperandro.getPreferences(DashboardShowcasePrefs.class, RuntimeEnvironment.getApplication());
        // Setting the flag by hand mirrors a sign-up, since the test's login path does not set it.
        prefs.show(true);
        DashboardActivity dashboard = DashboardTest.openDashboard(DashboardScreen.BONUS);
        // The empty loop pops every recorded intent, so later reads see only what the dashboard
        // starts after this point.
        while (shadowOf(dashboard).getNextStartedActivity() != null) {
            // what the login started
        }
        // idleFor moves the paused main looper's clock forward by 2100 ms and runs every task
        // posted for that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));

        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(ShowcaseNortetroActivity.class.getName(), next.getComponent().getClassName());
        ShowcaseNortetroActivity showcase = Robolectric.buildActivity(ShowcaseNortetroActivity.class, next).setup().get();
        // The balance, reward and button texts are fixed values shown by the showcase.
        assertEquals("1000", ((TextView) showcase.findViewById(R.id.value)).getText().toString());
        assertEquals("25", ((TextView) showcase.findViewById(R.id.rewardAmount)).getText().toString());
        assertEquals(showcase.getString(R.string.nortetroModule_spin), ((TextView) showcase.findViewById(R.id.button_spin)).getText().toString());

        // The coin hint over the showcase's balance; tapping it ends the game's onboarding for good.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        // AppRun.find returns the MaterialIntroView it finds under the decor view, where the hint
        // is attached.
        MaterialIntroView hint = AppRun.find(showcase.getWindow().getDecorView(), MaterialIntroView.class);
        assertTrue(hint.getInfoTextView().getText().toString().contains(showcase.getString(R.string.showcase_nortetro_text)));
        // dismiss stands for the user's tap on the hint.
        hint.dismiss();
        assertTrue(prefs.nortetroGame());
        assertTrue(showcase.isFinishing());
        // With the flag now stored, a new dashboard on the bonus tab must not start the showcase.
        DashboardActivity again = DashboardTest.openDashboard(DashboardScreen.BONUS);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        // The loop checks every started intent in turn, and it also passes when nothing was
        // started.
        for (Intent started; (started = shadowOf(again).getNextStartedActivity()) != null; ) {
            assertNotEquals(ShowcaseNortetroActivity.class.getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void bonusTabPointsANewUserWithoutAProfileToTheGame() {
        FreshUser.logIn(null);
        Esperandro.getPreferences(DashboardShowcasePrefs.class, RuntimeEnvironment.getApplication()).show(true);
        DashboardActivity dashboard = DashboardTest.openDashboard(DashboardScreen.BONUS);
        while (shadowOf(dashboard).getNextStartedActivity() != null) {
            // what the login started
        }
        // This path is waited on for 2600 ms before the hint is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));

        // The complete-profile hint over the game panel's more-info; a tap opens the game.
        MaterialIntroView hint = AppRun.find(dashboard.getWindow().getDecorView(), MaterialIntroView.class);
        hint.dismiss();
        // After the dismissal, the dashboard's next started activity must be the game.
        assertEquals(NortetroActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }
}
