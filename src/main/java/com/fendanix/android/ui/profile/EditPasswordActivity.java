/*
 * Lets the user set a new password through a bound two-field form. Submitting sends the new
 * password, and on success the screen finishes with RESULT_OK and the request object in the
 * "password" extra. Failures go through a verification error handler that puts field errors keyed
 * "password" on passwordLayout. PasswordFormState decides whether the input can be submitted and
 * tells observers to re-check whenever either field changes.
 */
package com.fendanix.android.ui.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.DataBindingUtil;

import app.databinding.BindingUtils;
import app.databinding.EditPasswordBinding;
import app.helpers.ApiErrors;
import app.helpers.ObservableString;
import app.helpers.ToolbarController;
import app.ui.base.BaseActivity;
import app.user.data.UserApi;

import forms.FormBuilder;

import com.fendanix.android.R;
import com.fendanix.android.app.App;
import com.fendanix.android.ui.verification.VerificationErrorHandler;

import errors.DefaultErrorHandler;

import com.trello.rxlifecycle.android.ActivityEvent;

public class EditPasswordActivity extends BaseActivity {

    UserApi changePassword;
    private EditPasswordBinding binding;


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection fills changePassword before any submit can use it.
        App.presenterFor(this).inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.profile_edit_password_activity);
        // The form state lives only in the binding; submitPassword reads it back through
        // binding.getViewModel().
        binding.setViewModel(new PasswordFormState());
        new ToolbarController(this).setupToolbar();
        binding.submitButton.setOnClickListener(this::onSubmitClicked);
    }

    private void onSubmitClicked(View view) {
        submitPassword();
    }

    private void submitPassword() {
        // Only newPassword is sent; confirmPassword is used only by isValid.
        UserApi.PasswordRequest passwordRequest = new UserApi.PasswordRequest(binding.getViewModel().newPassword.get());
        changePassword.updatePassword(passwordRequest)
                .compose(DefaultErrorHandler.fragmentTransformer(getSupportFragmentManager()))
                .compose(this.<Void>bindUntilEventSingle(ActivityEvent.DESTROY))
                .subscribe(v -> onPasswordChanged(passwordRequest, v), this::onPasswordError);
    }

    private void onPasswordChanged(UserApi.PasswordRequest passwordRequest, Void v) {
        // The caller gets the request object itself under "password", not a plain string.
        setResult(Activity.RESULT_OK, new Intent().putExtra("password", passwordRequest));
        finish();
    }

    private void onPasswordError(Throwable throwable) {
        VerificationErrorHandler.errorHandlerForCode(this, 423,
                ApiErrors.fieldErrorHandler(this, FormBuilder.build("password", binding.passwordLayout)))
                .call(throwable);
    }

    public static class PasswordFormState extends BaseObservable {
        public final ObservableString newPassword = new ObservableString();
        public final ObservableString confirmPassword = new ObservableString();

        public PasswordFormState() {
            BindingUtils.registerCallbacks(this::onFieldsChanged, newPassword, confirmPassword);
        }

        /**
         * The password must be non-blank after trimming, equal to the confirmation, and at least 6
         * characters before trimming. For example, "abc12" (5) fails, while "  abcd" passes the
         * blank check and has length 6.
         */
        public boolean isValid() {
            boolean passwordNotEmpty = !newPassword.get().trim().isEmpty();
            boolean passwordConfirm = newPassword.get().equals(confirmPassword.get());
            return passwordNotEmpty && passwordConfirm && newPassword.get().length() >= 6;
        }

        private void onFieldsChanged() {
            notifyPropertyChanged(16);
        }
    }
}
