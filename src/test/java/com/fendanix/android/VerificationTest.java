/*
 * Runs the verification flows against the backend that AppRun serves. The first test registers a
 * fresh account with a raw HTTP POST and signs in through the login screen. It then types the code
 * the backend recorded for that email and checks what the verification screen then shows. The
 * second test hands a 424 HttpException to the app's error handler and follows the screens it
 * opens, for request code 17 and then 2, down to the phone-code screen. The third goes from the
 * verification screen to the identity screen, answers its camera request with a file, picks an
 * owner and checks the owner the backend stored.
 */
package com.fendanix.android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.fendanix.android.ui.verification.VerifyIdentityActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.nio.file.Files;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import app.databinding.RelativeTimeBinding;

import com.fendanix.android.app.App;
import com.fendanix.android.app.HostApp;
import com.fendanix.android.cashback.data.prefs.AppPrefs;
import com.fendanix.android.ui.login.LoginEmailActivity;
import com.fendanix.android.ui.verification.SpecificVerificationActivity;
import com.fendanix.android.ui.verification.VerificationActivity;
import com.fendanix.android.ui.verification.VerificationErrorHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import de.devland.esperandro.Esperandro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Verification: the emailed code verifies the email, a 424 opens verification, an identity photo is sent with its owner. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class VerificationTest {

    @Test
    public void theEmailedCodeVerifiesTheEmail() throws Exception {
        String base = AppRun.backend().baseUrl();
        // nanoTime makes each run's address new, because the backend's register route refuses an
        // email that is already registered.
        String email = "new" + System.nanoTime() + "@example.com";
        HttpURLConnection register = (HttpURLConnection) new URL(base + "id/auth/register").openConnection();
        register.setDoOutput(true);
        register.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = register.getOutputStream()) {
            out.write(("{\"email\":\"" + email + "\",\"first_name\":\"New\",\"password\":\"secret123\"}").getBytes(StandardCharsets.UTF_8));
        }
        // Registration must succeed here, before the app's own screens take over the session.
        assertEquals(200, register.getResponseCode());
        // The base URL is written before resetCashbackProvider runs, so whatever the reset
        // rebuilds reads the backend's id/ path.
        Esperandro.getPreferences(AppPrefs.class, RuntimeEnvironment.getApplication()).baseUrl(base + "id/");
        App.from(RuntimeEnvironment.getApplication()).resetCashbackProvider();
        LoginEmailActivity login = Robolectric.buildActivity(LoginEmailActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.email)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText("secret123");
        login.findViewById(R.id.button_login).performClick();
        // Signing in answers asynchronously, so the looper is idled until an intent appears. peek
        // leaves that intent in place, so getNextStartedActivity on the next line can take it.
        AppRun.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(SpecificVerificationActivity.class.getName(), next.getComponent().getClassName());

        // The screen is built from the exact intent the login started, so it gets the same extras
        // the app put there.
        SpecificVerificationActivity activity = Robolectric.buildActivity(SpecificVerificationActivity.class, next).setup().get();
        // The code to type is read from the backend's record for this email, and the test waits
        // until one exists.
        AppRun.idleUntil(() -> AppRun.backend().state().lastCode(email) != null);
        // Finds the first EditText under the decor view. findBinding then returns the data binding
        // that owns it, whose inputText and verify fields are used below.
        RelativeTimeBinding binding = DataBindingUtil.findBinding(AppRun.find(activity.getWindow().getDecorView(), EditText.class));
        binding.inputText.setText(AppRun.backend().state().lastCode(email));
        binding.verify.performClick();

        // The screen finishes only once the backend has accepted the code. Its result must then be
        // RESULT_OK.
        AppRun.idleUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // The verification screen: the verified email hides its verify button; without a phone only "add phone" shows.
        VerificationActivity screen = Robolectric.buildActivity(VerificationActivity.class).setup().get();
        // The profile loads asynchronously. Waiting until the email shows means the visibilities
        // checked below are the loaded ones and not the layout's defaults.
        AppRun.idleUntil(() -> AppRun.screenText(screen.getWindow().getDecorView()).contains(email));
        assertEquals(View.GONE, screen.findViewById(R.id.verify_email).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.verify_phone_number).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.add_and_verify_mobile).getVisibility());
    }

    @Test
    public void a424OpensVerificationWhosePhoneButtonStartsThePhoneCode() {
        LoginEmailActivity login = LoggedIn.demo();

        // Response.error builds a failed retrofit response with status 424 and an empty JSON body.
        // Passing it wrapped in an HttpException to call() is handled as if a request had failed
        // with it.
        VerificationErrorHandler.errorHandler(login).call(new HttpException(Response.error(424, ResponseBody.create(null, "{}"))));
        ShadowActivity.IntentForResult opened = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(VerificationActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(17, opened.requestCode);
        VerificationActivity activity = Robolectric.buildActivity(VerificationActivity.class, opened.intent).setup().get();
        AppRun.idleUntil(() -> AppRun.screenText(activity.getWindow().getDecorView()).contains("demo@example.com"));
        activity.findViewById(R.id.verify_phone_number).performClick();

        // Clicking the phone button starts the code screen for a result with request code 2. Built
        // from that intent, the screen must take the phone variant's title.
        ShadowActivity.IntentForResult code = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(2, code.requestCode);
        SpecificVerificationActivity phone = Robolectric.buildActivity(SpecificVerificationActivity.class, code.intent).setup().get();
        assertEquals(phone.getString(R.string.verification_phone_title), phone.getSupportActionBar().getTitle());
    }

    @Test
    public void anIdentityPhotoIsSentWithTheChosenOwner() throws Exception {
        // FileProvider keeps each authority's roots in a static cache: drop the roots of earlier tests' files dirs.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, so it has to be made accessible before it can be read.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Only the sign-in matters here; the returned activity is not used.
        LoggedIn.demo();
        VerificationActivity verification = Robolectric.buildActivity(VerificationActivity.class).setup().get();
        verification.findViewById(R.id.verify_id).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(verification).getNextStartedActivityForResult();
        assertEquals(3, opened.requestCode);
        VerifyIdentityActivity identity = Robolectric.buildActivity(VerifyIdentityActivity.class, opened.intent).setup().get();
        // Setting up the identity screen already starts the camera for a result, with request code
        // 120.
        ShadowActivity.IntentForResult camera = shadowOf(identity).getNextStartedActivityForResult();
        assertEquals(120, camera.requestCode);
        File photo = new File(identity.getCacheDir(), "id.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // receiveResult delivers the result to the activity as onActivityResult would, with
        // RESULT_OK and the saved file's Uri as data.
        shadowOf(identity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        identity.findViewById(R.id.radio_no).performClick();
        RecyclerView owners = identity.findViewById(R.id.recyclerView);
        // RecyclerView lays out its items on the main looper. Until it is idled,
        // findViewHolderForAdapterPosition gives null for the row clicked next.
        shadowOf(Looper.getMainLooper()).idle();
        owners.findViewHolderForAdapterPosition(1).itemView.performClick();
        identity.findViewById(R.id.button).performClick();

        AppRun.idleUntil(identity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(identity).getResultCode());
        // The owner chosen at position 1 must reach the backend as "spouse" in the user's first
        // stored ID verification.
        assertEquals("spouse", AppRun.backend().state().idVerifications("demo@example.com").get(0).get("owner"));
    }
}
