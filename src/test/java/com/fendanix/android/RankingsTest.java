/*
 * Each test logs in, builds a rewards screen under Robolectric and polls the main thread until the
 * screen's text shows an expected label.
 */
package com.fendanix.android;

import com.fendanix.android.app.HostApp;
import com.fendanix.android.ui.EarningsActivity;
import com.fendanix.android.ui.dashboard.reward.RankingsActivity;
import com.fendanix.android.ui.dashboard.reward.RankingsHistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The ranks ring, the weekly history and the earnings ladder, from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class RankingsTest {

    @Test
    public void ranksAndTheirHistoryAreShown() {
        DashboardTest.logIn();
        RankingsActivity ranks = Robolectric.buildActivity(RankingsActivity.class).setup().get();
        // Polled rather than asserted once, since the rank label may only appear after later
        // main-thread work.
        AppRun.idleUntil(() -> AppRun.screenText(ranks.getWindow().getDecorView()).contains("Bronze"));

        RankingsHistoryActivity history = Robolectric.buildActivity(RankingsHistoryActivity.class).setup().get();
        AppRun.idleUntil(() -> AppRun.screenText(history.getWindow().getDecorView()).contains("Week of"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text bounds, which size the currency icon
    public void earningsListEachRangesRewards() {
        DashboardTest.logIn();
        EarningsActivity earnings = Robolectric.buildActivity(EarningsActivity.class).setup().get();
        // The expected text comes from the format string with the currency name filled in, so it
        // follows the resource.
        String coins = earnings.getString(R.string.earnings_each, "Coins");
        AppRun.idleUntil(() -> {
            // Plain ints act as measure specs in unspecified mode (their mode bits are zero).
            // Measuring and laying out on each poll gives the text real bounds.
            earnings.getWindow().getDecorView().measure(1080, 1920);
            earnings.getWindow().getDecorView().layout(0, 0, 1080, 1920);
            return AppRun.screenText(earnings.getWindow().getDecorView()).contains(coins);
        });
    }
}
