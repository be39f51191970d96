/*
 * Exercises the login screens against AppRun.backend(): email login, the forgot-password request,
 * sign-up with a stored activation code, and sign-up followed by repeated logins through
 * LoginManager with its dialog replaced by a fixed answer. Every test first points AppPrefs' base
 * URL at the backend's id/ path and resets the cashback provider. Several tests start from
 * InitialActivity.companion.startWithLogout, and the intent it starts is replayed to build the
 * screen. After a login, either verification or the dashboard is accepted as the next screen.
 */
package com.fendanix.android;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import com.fendanix.android.app.App;
import com.fendanix.android.app.HostApp;
import com.fendanix.android.cashback.data.prefs.AppPrefs;
import com.fendanix.android.cashback.data.prefs.UserPrefs;
import com.fendanix.android.ui.dashboard.DashboardActivity;
import com.fendanix.android.ui.login.ForgotPasswordActivity;
import com.fendanix.android.ui.initial.InitialActivity;
import com.fendanix.android.ui.login.LoginEmailActivity;
import com.fendanix.android.ui.login.RegisterActivity;
import com.fendanix.android.ui.login.RegisterFacebookActivity;
import com.fendanix.android.ui.verification.SpecificVerificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.facebook.login.LoginManager;

import de.devland.esperandro.Esperandro;

import location.LocationProvider;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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

        // The login reaches the server asynchronously; peek leaves the intent queued, so it can be
        // read on the next line.
        AppRun.idleUntil(() -> shadow.peekNextStartedActivity() != null);
        String started = shadow.peekNextStartedActivity().getComponent().getClassName();
        // The started class name is the failure message, so a wrong target shows in the report.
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

        // The screen finishes only after the reset request returns, so waiting on isFinishing also
        // waits for the request before the toast is read.
        AppRun.idleUntil(activity::isFinishing);
        assertEquals(activity.getString(R.string.forgot_password_success_toast), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signingUpFromTheLoginWithTheStoredActivationCodeOpensTheAccountAndGoesOn() {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs prefs = Esperandro.getPreferences(AppPrefs.class, app);
        prefs.baseUrl(AppRun.backend().baseUrl() + "id/");
        // With the intro marked as shown and an activation code stored, the launch is expected to
        // offer the register button found below, and the register screen to prefill the code.
        prefs.isIntroShown(true);
        prefs.activationCode("WELCOME");
        App.from(app).resetCashbackProvider();
        // startWithLogout starts InitialActivity on the application, so its intent is taken from
        // the application's shadow and replayed.
        InitialActivity.companion.startWithLogout(app, true);
        InitialActivity launch = Robolectric.buildActivity(InitialActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // button returns null when no shown button has that text, so this click throws if the
        // launch screen shows something else.
        button(launch.getWindow().getDecorView(), launch.getString(R.string.login_button_register)).performClick();
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class, shadowOf(launch).getNextStartedActivity()).setup().get();
        // The stored code is prefilled into its field, and the screen shows no 'Activation code
        // set' notice.
        assertEquals("WELCOME", ((EditText) activity.findViewById(R.id.activationCode)).getText().toString());
        assertEquals("First name", String.valueOf(((TextInputLayout) activity.findViewById(R.id.firstNameWrapper)).getHint()));
        assertFalse(AppRun.screenText(activity.getWindow().getDecorView()).contains("Activation code set"));

        ((EditText) activity.findViewById(R.id.firstName)).setText("Nia");
        ((EditText) activity.findViewById(R.id.lastName)).setText("Putri");
        ((EditText) activity.findViewById(R.id.email)).setText("nia@example.com");
        ((EditText) activity.findViewById(R.id.password)).setText("secret456");
        // The agreement text is clicked after all fields are filled, and only then is register
        // asserted enabled.
        activity.findViewById(R.id.agreement_text).performClick();
        Button register = activity.findViewById(R.id.button_register);
        assertTrue(register.isEnabled());
        register.performClick();

        AppRun.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        String started = shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
        assertTrue(started, started.equals(SpecificVerificationActivity.class.getName()) || started.equals(DashboardActivity.class.getName()));
        // After sign-up the user counts as logged in and the stored activation code is empty; its
        // value is the failure message.
        assertTrue(LocationProvider.isLoggedIn());
        assertTrue(String.valueOf(prefs.activationCode()), TextUtils.isEmpty(prefs.activationCode()));
    }

    @Test
    public void aFacebookLoginTheServerDoesNotKnowGoesOnToSignUpWithTheFacebookProfile() {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs prefs = Esperandro.getPreferences(AppPrefs.class, app);
        prefs.baseUrl(AppRun.backend().baseUrl() + "id/");
        prefs.isIntroShown(true);
        App.from(app).resetCashbackProvider();
        // The lambda answers every login dialog with the same fixed profile, so no real login UI
        // is needed; it is set back to null in finally, so later tests get the normal dialog.
        LoginManager.setLoginDialog((activity, permissions) -> LoginManager.DialogResult.user("7001", "Budi", "Santoso", "budi@example.com"));
        try {
            InitialActivity.companion.startWithLogout(app, true);
            InitialActivity launch = Robolectric.buildActivity(InitialActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            button(launch.getWindow().getDecorView(), launch.getString(R.string.button_login_facebook)).performClick();

            // The launch screen talks to the server before it starts the next screen, so the test
            // waits for an intent.
            AppRun.idleUntil(() -> shadowOf(launch).peekNextStartedActivity() != null);
            RegisterFacebookActivity register = Robolectric.buildActivity(RegisterFacebookActivity.class, shadowOf(launch).getNextStartedActivity()).setup().get();
            assertTrue(launch.isFinishing());
            // The login's buttons gave way to its progress once Facebook answered.
            assertNull(button(launch.getWindow().getDecorView(), launch.getString(R.string.button_login_facebook)));
            // First name and email come from the profile the replaced dialog returned.
            assertEquals("Budi", ((EditText) register.findViewById(R.id.firstName)).getText().toString());
            assertEquals("budi@example.com", ((EditText) register.findViewById(R.id.email)).getText().toString());
            register.findViewById(R.id.agreement_text).performClick();
            register.findViewById(R.id.button_register).performClick();

            AppRun.idleUntil(() -> shadowOf(register).peekNextStartedActivity() != null);
            String started = shadowOf(register).getNextStartedActivity().getComponent().getClassName();
            assertTrue(started, started.equals(SpecificVerificationActivity.class.getName()) || started.equals(DashboardActivity.class.getName()));
            assertTrue(LocationProvider.isLoggedIn());

            // The next Facebook login finds the account and goes straight on.
            InitialActivity.companion.startWithLogout(app, true);
            // Each round begins with startWithLogout, so the login runs again from a logged-out
            // state.
            InitialActivity again = Robolectric.buildActivity(InitialActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            button(again.getWindow().getDecorView(), again.getString(R.string.button_login_facebook)).performClick();
            AppRun.idleUntil(() -> shadowOf(again).peekNextStartedActivity() != null);
            String next = shadowOf(again).getNextStartedActivity().getComponent().getClassName();
            assertTrue(next, next.equals(SpecificVerificationActivity.class.getName()) || next.equals(DashboardActivity.class.getName()));

            // Too many wrong email codes block the account; its next Facebook login is refused.
            OkHttpClient http = new OkHttpClient();
            // Five PATCH requests with a wrong code and the user's bearer token go straight to the
            // backend, outside the app; five are enough for the server to block the account, as
            // the dialog below shows. Each response is closed so that OkHttp can release its
            // connection.
            for (int i = 0; i < 5; i++) {
                http.newCall(new Request.Builder().url(prefs.baseUrl() + "me/email/verify?verification_code=wrong")
                        .header("Authorization", "Bearer " + Esperandro.getPreferences(UserPrefs.class, app).security().accessToken)
                        .patch(RequestBody.create(new byte[0])).build()).execute().close();
            }
            InitialActivity.companion.startWithLogout(app, true);
            InitialActivity blocked = Robolectric.buildActivity(InitialActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            button(blocked.getWindow().getDecorView(), blocked.getString(R.string.button_login_facebook)).performClick();
            // The refusal appears as a dialog, so the test waits for one that is showing before
            // reading android.R.id.message.
            AppRun.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            assertEquals("This account has been blocked", message.getText().toString());
        } catch (java.io.IOException e) {
            // execute can throw IOException; rethrowing it as AssertionError fails the test with
            // that cause.
            throw new AssertionError(e);
        } finally {
            LoginManager.setLoginDialog(null);
        }
    }

    /** The shown button with the given text in a view tree, or null. */
    static Button button(View view, String text) {
        // A match must be a shown Button whose text equals the given string; contentEquals
        // compares with the CharSequence without converting it, and anything else falls through to
        // the child search.
        if (view instanceof Button && view.isShown() && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            // Children are searched depth-first in index order, so the first match in that order
            // wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // null means nothing in this subtree matched, which the test above asserts once the login
        // buttons have been replaced by progress.
        return null;
    }

    /** Logs the seed user in through the app's own email login screen, as a user would. */
    static void logIn() {
        // Unlike LoggedIn.as, this sets no base URL and does not reset the provider, so it uses
        // whatever is already stored.
        LoginEmailActivity login = Robolectric.buildActivity(LoginEmailActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.email)).setText("demo@example.com");
        ((EditText) login.findViewById(R.id.password)).setText("secret123");
        login.findViewById(R.id.button_login).performClick();
        AppRun.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        // The started intent is removed from the queue, so it does not show up when the caller
        // reads started activities.
        shadowOf(login).getNextStartedActivity();
    }
}
