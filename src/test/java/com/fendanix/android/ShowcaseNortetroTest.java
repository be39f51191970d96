package com.fendanix.android;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.fendanix.android.app.HostApp;
import com.fendanix.android.cashback.data.prefs.DashboardShowcasePrefs;
import com.fendanix.android.ui.dashboard.DashboardActivity;
import com.fendanix.android.ui.showcase.ShowcaseNortetroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.dashboard.DashboardScreen;
import de.devland.esperandro.Esperandro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A new user's first visit to the bonus tab leads into the coin game's showcase. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class ShowcaseNortetroTest {

    @Test
    public void bonusTabOpensTheGameShowcaseForANewUser() {
        FreshUser.logIn(null, true);
        // what signing up in the app sets
        Esperandro.getPreferences(DashboardShowcasePrefs.class, RuntimeEnvironment.getApplication()).show(true);
        DashboardActivity dashboard = DashboardTest.openDashboard(DashboardScreen.BONUS);
        while (shadowOf(dashboard).getNextStartedActivity() != null) {
            // what the login started
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));

        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(ShowcaseNortetroActivity.class.getName(), next.getComponent().getClassName());
        ShowcaseNortetroActivity showcase = Robolectric.buildActivity(ShowcaseNortetroActivity.class, next).setup().get();
        assertEquals("1000", ((TextView) showcase.findViewById(R.id.value)).getText().toString());
        assertEquals("25", ((TextView) showcase.findViewById(R.id.rewardAmount)).getText().toString());
    }
}
