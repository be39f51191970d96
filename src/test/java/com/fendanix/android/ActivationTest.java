/*
 * Checks that a logged-in user who enters an activation code and taps apply gets a toast naming
 * the code's reward, and that the screen then closes. The test logs in, builds the activation
 * screen, fills and submits the code, then pumps the main looper until the activity finishes
 * before it reads the latest toast.
 */
package com.fendanix.android;

import android.widget.Button;
import android.widget.EditText;

import com.fendanix.android.app.App;
import com.fendanix.android.app.HostApp;
import com.fendanix.android.cashback.data.prefs.AppPrefs;
import com.fendanix.android.ui.ActivationActivity;
import com.fendanix.android.ui.login.LoginEmailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import de.devland.esperandro.Esperandro;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A user-panel screen: redeeming an activation code after logging in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class ActivationTest {

    @Test
    public void redeemingACodeShowsItsRewardAndCloses() {
        // Logging in before the activity is built means the screen starts with a signed-in
        // session.
        LoggedIn.as("demo@example.com", "secret123");

        ActivationActivity activity = Robolectric.buildActivity(ActivationActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.activation_code)).setText(" COINS100 ");
        Button apply = activity.findViewById(R.id.apply);
        apply.performClick();

        // Replies arrive on other threads, so one idle pass is not enough; reading the toast
        // before the finish would find none.
        AppRun.idleUntil(activity::isFinishing);
        // String.valueOf turns a missing toast into "null", so the assertion fails with a message
        // instead of throwing.
        String toast = String.valueOf(ShadowToast.getTextOfLatestToast());
        // The input is padded with spaces, so passing here means the code was accepted without its
        // padding.
        assertTrue(toast, toast.contains("100"));
    }
}
