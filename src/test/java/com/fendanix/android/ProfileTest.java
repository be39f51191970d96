/*
 * Covers the profile hub and the editors it opens for name and avatar, email, password, phone
 * number and bank account, plus logout, all against the backend server. Each test logs in a fresh
 * user, clicks a row, and builds the next activity from the intent Robolectric recorded. The
 * helpers do three jobs: fill types one text into every plain text field of a view tree,
 * avatarFile writes a small PNG for the picker result, and me reads the user back over HTTP with
 * FreshUser.token.
 */
package com.fendanix.android;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.fendanix.android.ui.profile.EditBankActivity;
import com.fendanix.android.ui.profile.EditEmailActivity;
import com.fendanix.android.ui.profile.EditPasswordActivity;
import com.fendanix.android.ui.profile.EditPhoneNumberActivity;
import com.fendanix.android.ui.profile.EditProfileActivity;
import com.fendanix.android.ui.profile.PhoneNumbersActivity;
import com.fendanix.android.ui.profile.ProfileActivity;
import com.fendanix.android.ui.verification.SpecificVerificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import com.fendanix.android.app.HostApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile hub and its editors, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class ProfileTest {

    @Test
    public void profileShowsTheUserAndItsEditorSavesTheNameAndUploadsTheAvatar() {
        // The fresh user's name on the profile is "Fresh User".
        FreshUser.logIn(null);
        ActivityController<ProfileActivity> profile = Robolectric.buildActivity(ProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class)).setup();
        String shown = AppRun.screenText(profile.get().getWindow().getDecorView());
        assertTrue(shown, shown.contains("Fresh User"));
        // Each editor row and the logout button must carry a non-empty label.
        for (int row : new int[]{R.id.edit_profile, R.id.edit_email, R.id.edit_password, R.id.edit_phone_number, R.id.edit_bank_account, R.id.logout_button}) {
            assertTrue(((TextView) profile.get().findViewById(row)).getText().length() > 0);
        }

        profile.get().findViewById(R.id.edit_profile).performClick();
        Intent next = shadowOf(profile.get()).getNextStartedActivity();
        assertEquals(EditProfileActivity.class.getName(), next.getComponent().getClassName());
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class, next).setup().get();
        // The form's binding is fetched from the first child of the content frame, where the
        // layout is inflated, and its cancel button must be hidden on this screen.
        app.databinding.ProfileBinding3 form = androidx.databinding.DataBindingUtil.getBinding(((ViewGroup) edit.findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(!form.cancelButton.isShown());
        ((EditText) edit.findViewById(R.id.firstName)).setText("Renamed");
        edit.findViewById(R.id.submit_button).performClick();
        AppRun.idleUntil(edit::isFinishing);

        // Pausing and resuming the profile makes it show the saved name: first name "Renamed" plus
        // the existing "User".
        profile.pause().resume();
        assertEquals("Renamed User", ((TextView) profile.get().findViewById(R.id.name)).getText().toString());

        profile.get().findViewById(R.id.edit_profile).performClick();
        edit = Robolectric.buildActivity(EditProfileActivity.class, shadowOf(profile.get()).getNextStartedActivity()).setup().get();
        // Robolectric's package manager resolves no intent unless told to, so a handler is
        // registered for the image picker intent that the gallery option sends.
        android.content.pm.ResolveInfo gallery = new android.content.pm.ResolveInfo();
        gallery.activityInfo = new android.content.pm.ActivityInfo();
        gallery.activityInfo.packageName = "gallery";
        gallery.activityInfo.name = "gallery.Pick";
        shadowOf(edit.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), gallery);
        edit.findViewById(R.id.profile_picture).performClick();
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        String choices = AppRun.screenText(sheet.getWindow().getDecorView());
        assertTrue(choices, choices.contains("Camera") && choices.contains("Gallery"));
        sheet.findViewById(R.id.gallery_option).performClick();
        Intent pick = shadowOf(edit).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The picker result carries the temporary PNG's file URI. Submitting then uploads it, and
        // the backend's user record must reference a "media/user-" path.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(avatarFile()));
        edit.findViewById(R.id.submit_button).performClick();
        AppRun.idleUntil(edit::isFinishing);
        assertTrue(me().contains("media/user-"));
    }

    @Test
    public void emailAndPasswordEditorsChangeTheLogin() {
        FreshUser.logIn(null);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // This auth endpoint is used at the end to sign in with the changed address and the new
        // password.
        String base = AppRun.backend().baseUrl() + "id/auth/email";

        profile.findViewById(R.id.edit_email).performClick();
        EditEmailActivity email = Robolectric.buildActivity(EditEmailActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        // A taken email gets its field error.
        fill(email.getWindow().getDecorView(), "demo@example.com");
        assertEquals("Save", AppRun.find(email.getWindow().getDecorView(), Button.class).getText().toString());
        AppRun.find(email.getWindow().getDecorView(), Button.class).performClick();
        com.google.android.material.textfield.TextInputLayout emailField = email.findViewById(R.id.newEmailWrapper);
        AppRun.idleUntil(() -> emailField.getError() != null);
        assertEquals("This email is already registered", emailField.getError().toString());
        // nanoTime makes each new address unique between runs.
        String address = "changed" + System.nanoTime() + "@example.com";
        fill(email.getWindow().getDecorView(), address);
        AppRun.find(email.getWindow().getDecorView(), Button.class).performClick();
        // A successful change goes on to the verification screen, so the wait lasts until a start
        // is recorded.
        AppRun.idleUntil(() -> shadowOf(email).peekNextStartedActivity() != null);
        assertEquals(SpecificVerificationActivity.class.getName(), shadowOf(email).getNextStartedActivity().getComponent().getClassName());

        profile.findViewById(R.id.edit_password).performClick();
        EditPasswordActivity password = Robolectric.buildActivity(EditPasswordActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        // fill puts "newsecret1" into every plain text field on the screen, so all password fields
        // get the same value.
        fill(password.getWindow().getDecorView(), "newsecret1");
        assertEquals("Save", AppRun.find(password.getWindow().getDecorView(), Button.class).getText().toString());
        AppRun.find(password.getWindow().getDecorView(), Button.class).performClick();
        AppRun.idleUntil(password::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(password).getResultCode());
        // The sign-in response is not checked here.
        FreshUser.call("POST", base, "email=" + address + "&password=newsecret1", null);
    }

    @Test
    public void aNewPhoneNumberIsSentAndGoesOnToItsVerification() {
        FreshUser.logIn(null);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        profile.findViewById(R.id.edit_phone_number).performClick();
        PhoneNumbersActivity phones = Robolectric.buildActivity(PhoneNumbersActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        AppRun.idleUntil(() -> true);
        phones.findViewById(R.id.add_new_1).performClick();
        Intent add = shadowOf(phones).getNextStartedActivity();
        assertEquals(EditPhoneNumberActivity.class.getName(), add.getComponent().getClassName());

        EditPhoneNumberActivity edit = Robolectric.buildActivity(EditPhoneNumberActivity.class, add).setup().get();
        Spinner telcos = AppRun.find(edit.getWindow().getDecorView(), Spinner.class);
        AppRun.idleUntil(() -> telcos.getCount() > 0);
        telcos.setSelection(0);
        // For a non-negative nanoTime the suffix lies between 1000 and 9999; for example,
        // 123456789 % 9000 = 3789 gives 4789.
        fill(edit.getWindow().getDecorView(), "812 3456 " + (1000 + System.nanoTime() % 9000));
        // The submit button is found from the root of the form's view tree.
        Button submit = AppRun.find(edit.findViewById(R.id.check_primary).getRootView(), Button.class);
        // Submit only becomes enabled after a carrier is selected and a number is entered.
        AppRun.idleUntil(submit::isEnabled);
        assertEquals("Save", submit.getText().toString());
        submit.performClick();
        AppRun.idleUntil(() -> shadowOf(edit).peekNextStartedActivity() != null);
        assertEquals(SpecificVerificationActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theBankAccountFormSavesTheAccountAndShowsItAgain() {
        FreshUser.logIn(null);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        profile.findViewById(R.id.edit_bank_account).performClick();
        Intent open = shadowOf(profile).getNextStartedActivity();
        EditBankActivity bank = Robolectric.buildActivity(EditBankActivity.class, open).setup().get();
        AutoCompleteTextView banks = AppRun.find(bank.getWindow().getDecorView(), AutoCompleteTextView.class);
        // The bank list loads from the backend, so the wait lasts until the drop-down's adapter
        // has entries.
        AppRun.idleUntil(() -> banks.getAdapter() != null && banks.getAdapter().getCount() > 0);
        // fill skips the AutoCompleteTextView, so only the account number field receives the
        // digits.
        fill(bank.getWindow().getDecorView(), "12345678");
        // Picking the first bank calls the item listener directly with position 0 and null parent
        // and view.
        banks.getOnItemClickListener().onItemClick(null, null, 0, 0);
        assertEquals("Save", AppRun.find(bank.getWindow().getDecorView(), Button.class).getText().toString());
        AppRun.find(bank.getWindow().getDecorView(), Button.class).performClick();
        AppRun.idleUntil(bank::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(bank).getResultCode());

        // Reopening with the same intent must load the saved account back from the backend.
        EditBankActivity again = Robolectric.buildActivity(EditBankActivity.class, open).setup().get();
        AppRun.idleUntil(() -> AppRun.screenText(again.getWindow().getDecorView()).contains("12345678"));
    }

    @Test
    public void logOutAsksAndThenOpensTheStartScreen() {
        FreshUser.logIn(null);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        profile.findViewById(R.id.logout_button).performClick();
        androidx.appcompat.app.AlertDialog ask = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Confirming the dialog logs out, and the start screen is recorded on the application
        // rather than on the profile activity.
        ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idleUntil(() -> true);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.fendanix.android.ui.initial.InitialActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A small picture file, as a gallery would hand back. */
    static android.net.Uri avatarFile() {
        try {
            // An 8×8 bitmap is written as a PNG to a temporary file, and an IOException is
            // rethrown as AssertionError so the test fails.
            java.io.File file = java.io.File.createTempFile("avatar", ".png");
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
                android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
            return android.net.Uri.fromFile(file);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The logged-in user as the backend holds it. */
    static String me() {
        // The user is fetched with a real HTTP GET to the backend, using the fresh user's bearer
        // token, and the raw JSON body is returned.
        okhttp3.Request get = new okhttp3.Request.Builder().url(AppRun.backend().baseUrl() + "id/me").header("Authorization", "Bearer " + FreshUser.token).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(get).execute()) {
            return response.body().string();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Types the text into every text field of the screen but the drop-downs. */
    static void fill(View view, String text) {
        // AutoCompleteTextView is a subclass of EditText, so it has to be excluded by hand to
        // leave drop-downs untouched; every other view group is walked recursively.
        if (view instanceof EditText && !(view instanceof AutoCompleteTextView)) {
            ((EditText) view).setText(text);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                fill(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
