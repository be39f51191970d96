/*
 * Drives the coin game screen in Robolectric against a seeded backend server. Each test first
 * marks the demo user's "essential" stage complete and may credit coins, and only then calls
 * openGame. A spin is a raw touch press and release, after which the main looper is stepped until
 * a result dialog appears. The dialog, the board and the balance on screen are then checked
 * against the coin balance the server reports.
 */
package com.fendanix.android;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendanix.android.app.HostApp;
import com.fendanix.android.ui.dashboard.DashboardActivity;
import com.fendanix.android.ui.nortetro.NortetroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.BackendServer;
import backend.Seeds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The coin game: fee, a held spin, the coin stopping on the server's tile, the balance reloaded. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class NortetroTest {

    @Test
    public void aSpinPaysTheFeeLandsOnTheServersTileAndReloadsTheBalance() {
        BackendServer server = AppRun.backend();
        Seeds.completeStage(server, "demo@example.com", "essential");
        // The value returned here is the starting balance that the 10-coin fee and any winnings
        // are measured from in the final assertion.
        double before = Seeds.creditCoins(server, "demo@example.com", 100);
        NortetroActivity activity = openGame();
        View spin = activity.findViewById(R.id.secondaryButton);
        // Spinning is only attempted once the button is enabled, so the touch never lands on a
        // button that is still waiting for the screen to load.
        AppRun.idleUntil(spin::isEnabled);

        // The spin is sent as a down and an up touch event rather than performClick, because
        // performClick delivers no touch events to a listener that reacts to the press being held
        // and released. Both events share one timestamp.
        long t = SystemClock.uptimeMillis();
        spin.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        spin.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
        // Each poll moves the main looper clock 100 ms forward, so delayed animation steps run,
        // and the loop ends as soon as any dialog has been shown.
        AppRun.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return ShadowDialog.getLatestDialog() != null;
        });

        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // In the single-spin dialog the title holds the won currency's name and the subtitle holds
        // the amount.
        String wonName = ((TextView) dialog.findViewById(R.id.titleText)).getText().toString();
        String wonValue = ((TextView) dialog.findViewById(R.id.subtitleText)).getText().toString();
        View coin = activity.findViewById(R.id.rewardCard);
        String landed = ((TextView) coin.findViewById(R.id.subtitleText)).getText().toString();
        // A super tile is labelled as such on the board; any other by its currency, as in the dialog.
        assertTrue(landed, landed.equals(wonName) || landed.equals(activity.getString(R.string.nortetroModule_super)));
        // Only a "Coins" reward changes the balance, and its amount is read by deleting every
        // non-digit, so a subtitle of "+25" counts as 25.
        double won = wonName.equals("Coins") ? Double.parseDouble(wonValue.replaceAll("[^0-9]", "")) : 0;
        double after = Seeds.coins(server, "demo@example.com");
        // Worked example: 100 credited, minus the 10 fee, plus 25 won gives an expected server
        // balance of 115.
        assertEquals(before - 10 + won, after, 0.001);
        TextView balance = activity.findViewById(R.id.valueText);
        // The on-screen balance reloads asynchronously, so the test polls until its digits match
        // the server value cast to long, where 115.0 must show as 115.
        AppRun.idleUntil(() -> balance.getText().toString().replaceAll("[^0-9]", "").equals(String.valueOf((long) after)));
    }

    @Test
    public void withoutEnoughCoinsTheGameOffersWaysToEarnThem() {
        // No coins are credited here, which sets up the test's case of a user who cannot afford
        // the spin.
        Seeds.completeStage(AppRun.backend(), "demo@example.com", "essential");
        NortetroActivity activity = openGame();
        View earn = activity.findViewById(R.id.primaryButton);
        AppRun.idleUntil(earn::isShown);
        // The earn button takes the place of the spin button, so spin must be hidden.
        assertFalse(activity.findViewById(R.id.secondaryButton).isShown());

        earn.performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(((TextView) dialog.findViewById(R.id.snap_button)).length() > 0);
        assertTrue(((TextView) dialog.findViewById(R.id.bonus_button)).length() > 0);
        // The bonus option is expected to finish the game and open the dashboard as the next
        // activity.
        dialog.findViewById(R.id.bonus_button).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(DashboardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tenSpinsAtOnceListTheirTenRewards() {
        BackendServer server = AppRun.backend();
        Seeds.completeStage(server, "demo@example.com", "essential");
        double before = Seeds.creditCoins(server, "demo@example.com", 200);
        NortetroActivity activity = openGame();
        TextView spin = activity.findViewById(R.id.secondaryButton);
        AppRun.idleUntil(spin::isEnabled);
        CheckBox ten = activity.findViewById(R.id.optInCheckBox);
        assertEquals("Spin 10 times", ten.getText().toString());
        // Ticking the checkbox switches to ten spins, and the wait lasts until the button is
        // enabled again and shows the multiple-spin label.
        ten.performClick();
        AppRun.idleUntil(() -> spin.isEnabled() && spin.getText().toString().equals(activity.getString(R.string.nortetroModule_spinMultiple)));

        long t = SystemClock.uptimeMillis();
        spin.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        spin.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
        AppRun.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return ShadowDialog.getLatestDialog() != null;
        });

        // The ten-spin result dialog lists its rewards in a RecyclerView rather than in title and
        // subtitle fields.
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        RecyclerView.Adapter adapter = list.getAdapter();
        assertEquals(10, adapter.getItemCount());
        double won = 0;
        for (int i = 0; i < 10; i++) {
            // Every row is created and bound through the adapter directly, so all ten are read
            // whether or not the list has laid them out.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(row, i);
            if (((TextView) row.itemView.findViewById(R.id.subtitleText)).getText().toString().equals("Coins")) {
                // In these rows the roles are swapped against the single dialog: the subtitle
                // holds the currency and the title holds the amount.
                won += Double.parseDouble(((TextView) row.itemView.findViewById(R.id.itemTitle)).getText().toString().replaceAll("[^0-9]", ""));
            }
        }
        // Ten spins cost 90 here, not 10 × 10. For example, 200 − 90 + 40 won gives 150.
        assertEquals(before - 90 + won, Seeds.coins(server, "demo@example.com"), 0.001);
    }

    /** Logs the seed user in and opens the game. */
    private static NortetroActivity openGame() {
        // DashboardTest.logIn sets up the session before the activity is built, and setup() takes
        // the activity through create, start and resume.
        DashboardTest.logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NortetroActivity.class);
        return Robolectric.buildActivity(NortetroActivity.class, intent).setup().get();
    }
}
