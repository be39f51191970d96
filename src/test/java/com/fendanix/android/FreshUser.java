package com.fendanix.android;

import android.widget.EditText;

import com.fendanix.android.app.App;
import com.fendanix.android.cashback.data.prefs.AppPrefs;
import com.fendanix.android.ui.login.LoginEmailActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import de.devland.esperandro.Esperandro;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.robolectric.Shadows.shadowOf;

/** A user of its own per test (signed up at the backend stand-in), logged in through the app's login screen. */
final class FreshUser {
    private static final AtomicInteger COUNT = new AtomicInteger();
    /** The access token of the last user signed up, for calls a test makes at the backend itself. */
    static String token;

    private FreshUser() {
    }

    /** Signs up a new user (with an activation code, or none) and logs in as it; returns its email. */
    static String logIn(String activationCode) {
        return logIn(activationCode, false);
    }

    /**
     * Signs up a new user; a ready one also verifies its email and answers the three demographic
     * surveys at the backend (as the app's verification and survey screens would). Then logs in as
     * it through the app; returns its email.
     */
    static String logIn(String activationCode, boolean ready) {
        return logIn(activationCode, ready, "id");
    }

    /** The same for a user signed up in the given country. */
    static String logIn(String activationCode, boolean ready, String country) {
        String base = AppRun.backend().baseUrl();
        String email = "user" + System.nanoTime() + "-" + COUNT.incrementAndGet() + "@example.com";
        String signedUp = call("POST", base + country + "/auth/register", "email=" + email + "&password=secret123&first_name=Fresh&last_name=User"
                + (activationCode == null ? "" : "&ref_code=" + activationCode), null);
        token = JsonParser.parseString(signedUp).getAsJsonObject().getAsJsonObject("security").get("access_token").getAsString();
        if (ready) {
            call("PATCH", base + "id/me/email/verify", "verification_code=" + AppRun.backend().state().lastCode(email), token);
            answer(base, token, 44, "element=441&extra[location][province]=Bali&extra[location][city]=Denpasar", "element=442&extra[options][0]=44201");
            answer(base, token, 45, "element=451&extra[options][0]=45101");
            answer(base, token, 46, "element=461&extra[options][0]=46101&extra[options][1]=46102&extra[options][2]=46103", "element=462", "element=463");
        }
        Esperandro.getPreferences(AppPrefs.class, RuntimeEnvironment.getApplication()).baseUrl(base + "id/");
        App.from(RuntimeEnvironment.getApplication()).resetCashbackProvider();
        LoginEmailActivity login = Robolectric.buildActivity(LoginEmailActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.email)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText("secret123");
        login.findViewById(R.id.button_login).performClick();
        AppRun.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return email;
    }

    private static void answer(String base, String token, long survey, String... steps) {
        JsonObject poll = JsonParser.parseString(call("POST", base + "id/polls", "survey=" + survey, token)).getAsJsonObject();
        for (String step : steps) {
            call("POST", base + "id/polls/" + poll.get("id").getAsLong() + "/commits", step, token);
        }
    }

    /** Sends a form to the backend stand-in; returns the answer's body, failing unless it is a success. */
    static String call(String method, String url, String form, String token) {
        Request.Builder request = new Request.Builder().url(url)
                .method(method, RequestBody.create(MediaType.get("application/x-www-form-urlencoded"), form.replace("@", "%40")));
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new AssertionError(method + " " + url + " answered " + response.code());
            }
            return response.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
