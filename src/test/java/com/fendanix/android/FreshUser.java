package com.fendanix.android;

import android.widget.EditText;

import com.fendanix.android.app.App;
import com.fendanix.android.cashback.data.prefs.AppPrefs;
import com.fendanix.android.ui.login.LoginEmailActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import de.devland.esperandro.Esperandro;

import static org.robolectric.Shadows.shadowOf;

/** A user of its own per test (signed up at the backend stand-in), logged in through the app's login screen. */
final class FreshUser {
    private static final AtomicInteger COUNT = new AtomicInteger();

    private FreshUser() {
    }

    /** Signs up a new user (with an activation code, or none) and logs in as it; returns its email. */
    static String logIn(String activationCode) {
        String base = AppRun.backend().baseUrl();
        String email = "user" + System.nanoTime() + "-" + COUNT.incrementAndGet() + "@example.com";
        post(base + "id/auth/register", "email=" + email + "&password=secret123&first_name=Fresh&last_name=User"
                + (activationCode == null ? "" : "&ref_code=" + activationCode));
        Esperandro.getPreferences(AppPrefs.class, RuntimeEnvironment.getApplication()).baseUrl(base + "id/");
        App.from(RuntimeEnvironment.getApplication()).resetCashbackProvider();
        LoginEmailActivity login = Robolectric.buildActivity(LoginEmailActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.email)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText("secret123");
        login.findViewById(R.id.button_login).performClick();
        AppRun.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return email;
    }

    /** Posts a form to the backend stand-in; returns the answer's status. */
    static int post(String url, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.replace("@", URLEncoder.encode("@", "UTF-8")).getBytes(StandardCharsets.UTF_8));
            }
            int status = c.getResponseCode();
            c.disconnect();
            return status;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
