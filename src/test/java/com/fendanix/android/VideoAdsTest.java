/*
 * Opens the two bonus screens after DashboardTest.logIn has signed in the demo user. The video
 * test reads the coin balance on the backend and waits until VideoAdsActivity starts
 * VideoAdsRewardActivity for a result. It checks the balance grew by exactly the reward carried in
 * that intent, then builds the reward screen from the same intent. The playtime test takes the
 * tutorial dialog PlaytimeActivity shows at start, clicks its banner and expects the offerwall
 * activity to start and the dialog to close.
 */
package com.fendanix.android;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.fendanix.android.app.HostApp;
import com.fendanix.android.ui.dashboard.bonus.playtime.PlaytimeActivity;
import com.fendanix.android.ui.dashboard.bonus.video.VideoAdsActivity;
import com.fendanix.android.ui.dashboard.bonus.video.VideoAdsRewardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import backend.Seeds;
import io.adjoe.sdk.AdjoeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Video and playtime bonuses: a rewarded video through the ad stand-in, the offerwall through the Adjoe stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class VideoAdsTest {

    @Test
    public void aWatchedVideoClaimsItsRewardAndShowsIt() {
        BackendServer server = AppRun.backend();
        DashboardTest.logIn();
        // The balance is read before the screen starts, so the difference below counts only this
        // video's reward.
        double before = Seeds.coins(server, "demo@example.com");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoAdsActivity.class);
        VideoAdsActivity activity = Robolectric.buildActivity(VideoAdsActivity.class, intent).setup().get();
        // The view shown when no ad comes says so and labels its retry.
        assertTrue(((TextView) activity.findViewById(R.id.emptyViewText)).length() > 0);
        assertTrue(((TextView) activity.findViewById(R.id.emptyViewButton)).length() > 0);

        AppRun.idleUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent reward = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(VideoAdsRewardActivity.class.getName(), reward.getComponent().getClassName());
        VideoAdsRewardActivity.RewardData data = (VideoAdsRewardActivity.RewardData) reward.getSerializableExtra("reward_value");
        // The 0.001 delta allows for rounding, since both coin amounts are doubles.
        assertEquals(before + data.getRewardValue(), Seeds.coins(server, "demo@example.com"), 0.001);
        VideoAdsRewardActivity shown = Robolectric.buildActivity(VideoAdsRewardActivity.class, reward).setup().get();
        String message = ((TextView) shown.findViewById(R.id.message)).getText().toString();
        // String.valueOf of a double prints at least one decimal, so a reward of 5.0 must appear
        // as "5.0" in the message. Passing the message as the assertion text shows the screen's
        // wording when this fails.
        assertTrue(message, message.contains(String.valueOf(data.getRewardValue())));
    }

    @Test
    public void playtimeTutorialOpensTheOfferwall() {
        DashboardTest.logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaytimeActivity.class);
        PlaytimeActivity activity = Robolectric.buildActivity(PlaytimeActivity.class, intent).setup().get();
        // getLatestDialog returns the last dialog shown. PlaytimeActivity's setup has just shown
        // the tutorial.
        Dialog tutorial = ShadowDialog.getLatestDialog();
        assertTrue(tutorial.isShowing());
        assertTrue(((TextView) tutorial.findViewById(R.id.title)).length() > 0);

        tutorial.findViewById(R.id.footer_banner).performClick();
        AppRun.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(AdjoeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The banner click must both open the offerwall and dismiss the tutorial.
        assertFalse(tutorial.isShowing());
    }
}
