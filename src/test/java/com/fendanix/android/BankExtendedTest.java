/*
 * Drives the bank-account form for a fresh user in country PH: it fills every spinner and plain
 * text field, picks the first bank suggestion, saves, and then reads the saved account straight
 * from the backend over OkHttp. It then reopens the form to see the values loaded, ages the
 * backend's sign-ins so the full account is locked, and goes through the sign-in screen that the
 * lock starts for a result. collect chooses the views to fill, and me reads the account with
 * FreshUser.token.
 */
package com.fendanix.android;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.fendanix.android.app.HostApp;
import com.fendanix.android.ui.login.AuthActivity;
import com.fendanix.android.ui.profile.EditBankActivity;
import com.fendanix.android.ui.profile.ProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The full bank-account form of an EXTENDED country, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class BankExtendedTest {

    @Test
    public void theFullBankFormSavesTheAccountAndShowsItAgain() {
        String email = FreshUser.logIn(null, false, "PH");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        profile.findViewById(R.id.edit_bank_account).performClick();
        android.content.Intent open = shadowOf(profile).getNextStartedActivity();
        EditBankActivity bank = Robolectric.buildActivity(EditBankActivity.class, open).setup().get();
        View screen = bank.getWindow().getDecorView();
        AutoCompleteTextView banks = AppRun.find(screen, AutoCompleteTextView.class);
        // The bank list arrives over the network; until its adapter has entries, there would be no
        // suggestion to pick.
        AppRun.idleUntil(() -> banks.getAdapter() != null && banks.getAdapter().getCount() > 0);
        List<View> fields = new ArrayList<>();
        collect(screen, fields);
        // k counts only the text fields, and the n-th one gets 10000000 + 10·n: the holder at k=4
        // gets 10000040, the address at k=6 gets 10000060 and the branch digit at k=11 gets
        // 10000110.
        int k = 0;
        for (View field : fields) {
            if (field instanceof Spinner) {
                ((Spinner) field).setSelection(((Spinner) field).getCount() - 1);
            } else {
                // Every filled text field is expected to show a hint.
                assertTrue(((EditText) field).getHint() != null);
                ((EditText) field).setText(String.valueOf(10000000 + 10 * k++));
            }
        }
        // Calling the listener directly with position 0 and null views picks the first bank
        // without showing a dropdown.
        banks.getOnItemClickListener().onItemClick(null, null, 0, 0);
        // The first Button found depth-first is used as the save button.
        AppRun.find(screen, Button.class).performClick();
        AppRun.idleUntil(bank::isFinishing);
        // Reading the account from the server rather than from the screen shows that the save
        // reached the backend.
        String saved = me();
        assertTrue(saved, saved.contains("\"holder\":\"10000040\"") && saved.contains("\"address\":\"10000060\"")
                && saved.contains("\"branchDigit\":\"10000110\""));

        // Reusing the same intent reopens the form, which should fill itself from the saved
        // account.
        EditBankActivity again = Robolectric.buildActivity(EditBankActivity.class, open).setup().get();
        AppRun.idleUntil(() -> AppRun.screenText(again.getWindow().getDecorView()).contains("10000060"));

        // Once the sign-in is old, the server locks the full account (423): the user signs in again and the form loads.
        AppRun.backend().state().ageSignIns();
        EditBankActivity locked = Robolectric.buildActivity(EditBankActivity.class, open).setup().get();
        // The lock is answered by a sign-in started for a result, so the test waits for a pending
        // start of that kind.
        AppRun.idleUntil(() -> shadowOf(locked).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult signIn = shadowOf(locked).getNextStartedActivityForResult();
        assertEquals(18, signIn.requestCode);
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, signIn.intent).setup().get();
        // The sign-in screen comes prefilled with the current user's email.
        assertEquals(email, ((EditText) auth.findViewById(R.id.email)).getText().toString());
        ((EditText) auth.findViewById(R.id.password)).setText("secret123");
        auth.findViewById(R.id.button_login).performClick();
        AppRun.idleUntil(auth::isFinishing);
        // Robolectric does not route results between separately built activities, so the sign-in's
        // result code is handed back by hand; the form then loads.
        shadowOf(locked).receiveResult(signIn.intent, shadowOf(auth).getResultCode(), null);
        AppRun.idleUntil(() -> AppRun.screenText(locked.getWindow().getDecorView()).contains("10000060"));
    }

    static String me() {
        // Bearer auth uses the token from FreshUser's last log-in, and the whole body is returned
        // for the substring checks.
        okhttp3.Request get = new okhttp3.Request.Builder().url(AppRun.backend().baseUrl() + "id/me/bank_account/full").header("Authorization", "Bearer " + FreshUser.token).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(get).execute()) {
            return response.body().string();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static void collect(View view, List<View> out) {
        // && binds tighter than ||, so this takes every Spinner plus the EditTexts that are not
        // AutoCompleteTextViews, which keeps the bank search field out; a matched view's children
        // are not visited.
        if (view instanceof Spinner || view instanceof EditText && !(view instanceof AutoCompleteTextView)) {
            out.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
