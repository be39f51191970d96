/*
 * Logs a user in through LoginEmailActivity against AppRun.backend(), after pointing AppPrefs'
 * base URL at the backend's id/ path and resetting the cashback provider so that this URL is used.
 * The as method returns once the login has started its next activity and leaves that intent
 * queued. The demo method uses the demo account and removes the intent, so callers only read the
 * intents they start themselves.
 */
package com.fendanix.android;

import android.widget.EditText;

import com.fendanix.android.app.App;
import com.fendanix.android.cashback.data.prefs.AppPrefs;
import com.fendanix.android.ui.login.LoginEmailActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import de.devland.esperandro.Esperandro;

import static org.robolectric.Shadows.shadowOf;

/** Logs in through the app's email login screen against the backend stand-in; the screen it opened is consumed. */
final class LoggedIn {
    private LoggedIn() {
    }

    static LoginEmailActivity as(String email, String password) {
        String base = AppRun.backend().baseUrl();
        Esperandro.getPreferences(AppPrefs.class, RuntimeEnvironment.getApplication()).baseUrl(base + "id/");
        App.from(RuntimeEnvironment.getApplication()).resetCashbackProvider();
        LoginEmailActivity login = Robolectric.buildActivity(LoginEmailActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.email)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.button_login).performClick();
        // peekNextStartedActivity leaves the intent in the queue, so demo can still remove it.
        AppRun.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return login;
    }

    static LoginEmailActivity demo() {
        LoginEmailActivity login = as("demo@example.com", "secret123");
        shadowOf(login).getNextStartedActivity();
        return login;
    }
}
