package com.fendanix.android;

import android.widget.Button;
import android.widget.EditText;

import com.fendanix.android.app.App;
import com.fendanix.android.app.HostApp;
import com.fendanix.android.cashback.data.prefs.AppPrefs;
import com.fendanix.android.ui.dashboard.DashboardActivity;
import com.fendanix.android.ui.login.ForgotPasswordActivity;
import com.fendanix.android.ui.login.LoginEmailActivity;
import com.fendanix.android.ui.verification.SpecificVerificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import de.devland.esperandro.Esperandro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in with email and reset a password against the backend stand-in, after a country was chosen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class LoginTest {

    @Test
    public void emailLoginWithTheSeedUserGoesOnToVerificationOrTheDashboard() {
        String base = AppRun.backend().baseUrl();
        Esperandro.getPreferences(AppPrefs.class, RuntimeEnvironment.getApplication()).baseUrl(base + "id/");
        App.from(RuntimeEnvironment.getApplication()).resetCashbackProvider();
        LoginEmailActivity activity = Robolectric.buildActivity(LoginEmailActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.email)).setText("demo@example.com");
        ((EditText) activity.findViewById(R.id.password)).setText("secret123");
        ShadowActivity shadow = shadowOf(activity);
        Button login = activity.findViewById(R.id.button_login);
        login.performClick();

        AppRun.idleUntil(() -> shadow.peekNextStartedActivity() != null);
        String started = shadow.peekNextStartedActivity().getComponent().getClassName();
        assertTrue(started, started.equals(SpecificVerificationActivity.class.getName())
                || started.equals(DashboardActivity.class.getName()));
    }

    @Test
    public void forgotPasswordSendsTheResetRequestAndCloses() {
        String base = AppRun.backend().baseUrl();
        Esperandro.getPreferences(AppPrefs.class, RuntimeEnvironment.getApplication()).baseUrl(base + "id/");
        App.from(RuntimeEnvironment.getApplication()).resetCashbackProvider();
        ForgotPasswordActivity activity = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.email)).setText("demo@example.com");
        Button send = activity.findViewById(R.id.button_forgot);
        assertTrue(send.isEnabled());
        send.performClick();

        AppRun.idleUntil(activity::isFinishing);
        assertEquals(activity.getString(R.string.forgot_password_success_toast), ShadowToast.getTextOfLatestToast());
    }

    /** Logs the seed user in through the app's own email login screen, as a user would. */
    static void logIn() {
        LoginEmailActivity login = Robolectric.buildActivity(LoginEmailActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.email)).setText("demo@example.com");
        ((EditText) login.findViewById(R.id.password)).setText("secret123");
        login.findViewById(R.id.button_login).performClick();
        AppRun.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        shadowOf(login).getNextStartedActivity();
    }
}
