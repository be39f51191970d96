package com.fendanix.android;

import android.app.Activity;
import android.content.Intent;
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

/** Email verification: a new user logs in, gets the code screen and enters the code the backend sent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class VerificationTest {

    @Test
    public void theEmailedCodeVerifiesTheEmail() throws Exception {
        String base = AppRun.backend().baseUrl();
        String email = "new" + System.nanoTime() + "@example.com";
        HttpURLConnection register = (HttpURLConnection) new URL(base + "id/auth/register").openConnection();
        register.setDoOutput(true);
        register.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = register.getOutputStream()) {
            out.write(("{\"email\":\"" + email + "\",\"first_name\":\"New\",\"password\":\"secret123\"}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, register.getResponseCode());
        Esperandro.getPreferences(AppPrefs.class, RuntimeEnvironment.getApplication()).baseUrl(base + "id/");
        App.from(RuntimeEnvironment.getApplication()).resetCashbackProvider();
        LoginEmailActivity login = Robolectric.buildActivity(LoginEmailActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.email)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText("secret123");
        login.findViewById(R.id.button_login).performClick();
        AppRun.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(SpecificVerificationActivity.class.getName(), next.getComponent().getClassName());

        SpecificVerificationActivity activity = Robolectric.buildActivity(SpecificVerificationActivity.class, next).setup().get();
        AppRun.idleUntil(() -> AppRun.backend().state().lastCode(email) != null);
        RelativeTimeBinding binding = DataBindingUtil.findBinding(AppRun.find(activity.getWindow().getDecorView(), EditText.class));
        binding.inputText.setText(AppRun.backend().state().lastCode(email));
        binding.verify.performClick();

        AppRun.idleUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void a424OpensVerificationWhosePhoneButtonStartsThePhoneCode() {
        String base = AppRun.backend().baseUrl();
        Esperandro.getPreferences(AppPrefs.class, RuntimeEnvironment.getApplication()).baseUrl(base + "id/");
        App.from(RuntimeEnvironment.getApplication()).resetCashbackProvider();
        LoginEmailActivity login = Robolectric.buildActivity(LoginEmailActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.email)).setText("demo@example.com");
        ((EditText) login.findViewById(R.id.password)).setText("secret123");
        login.findViewById(R.id.button_login).performClick();
        AppRun.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        shadowOf(login).getNextStartedActivity();

        VerificationErrorHandler.errorHandler(login).call(new HttpException(Response.error(424, ResponseBody.create(null, "{}"))));
        ShadowActivity.IntentForResult opened = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(VerificationActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(17, opened.requestCode);
        VerificationActivity activity = Robolectric.buildActivity(VerificationActivity.class, opened.intent).setup().get();
        AppRun.idleUntil(() -> AppRun.screenText(activity.getWindow().getDecorView()).contains("demo@example.com"));
        activity.findViewById(R.id.verify_phone_number).performClick();

        ShadowActivity.IntentForResult code = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(2, code.requestCode);
        SpecificVerificationActivity phone = Robolectric.buildActivity(SpecificVerificationActivity.class, code.intent).setup().get();
        assertEquals(phone.getString(R.string.verification_phone_title), phone.getSupportActionBar().getTitle());
    }
}
