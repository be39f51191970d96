/*
 * Lets a user request a password reset by email. The reset button is enabled only while the field
 * holds a well-formed address, and a tap posts the trimmed address to the auth API. On success it
 * records an analytics event, shows a toast and closes the screen. Failures go to the default
 * error handler, and the loading overlay covers the request for its whole duration.
 */
package com.fendanix.android.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import app.ui.base.BaseActivity;

import com.fendanix.android.R;
import com.fendanix.android.analytics.AnalyticsTracker;
import com.fendanix.android.app.App;
import com.fendanix.android.cashback.data.network.auth.AuthApi;

import app.databinding.ForgotPasswordBinding;

import errors.DefaultErrorHandler;

import app.helpers.ToolbarController;

import javax.inject.Inject;

import com.trello.rxlifecycle.android.ActivityEvent;

public class ForgotPasswordActivity extends BaseActivity {

    @Inject
    AuthApi authApi;
    private ForgotPasswordBinding layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = ForgotPasswordBinding.inflate(getLayoutInflater());
        setContentView(layout.getRoot());

        // Injection supplies authApi, which submitReset needs.
        App.from(this)
                .getCashbackProvider()
                .inject(this);

        new ToolbarController(this).setupToolbar();

        // textChanges emits the current text on subscribe, so an empty field leaves the button
        // disabled from the start.
        com.jakewharton.rxbinding.widget.RxTextView.textChanges(layout.email)
                .map(ForgotPasswordActivity::isValidEmail)
                .compose(bindUntilEventSingle(ActivityEvent.DESTROY))
                .subscribe(layout.buttonForgot::setEnabled);

        layout.buttonForgot.setOnClickListener(this::onResetClick);
    }

    private static Boolean isValidEmail(CharSequence s) {
        return !TextUtils.isEmpty(s)
                && Patterns.EMAIL_ADDRESS.matcher(s).matches();
    }

    private void onResetClick(View v) {
        submitReset();
    }

    private void submitReset() {
        String email = layout.email.getText().toString().trim();
        authApi.forgetPassword(new AuthApi.ForgetPasswordBody(email))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showLoading)
                .doOnTerminate(this::hideLoading)
                .compose(bindUntilEventSingle(ActivityEvent.DESTROY))
                .subscribe(this::onResetSuccess, DefaultErrorHandler.errorHandler(this));
    }

    private void onResetSuccess(Void aVoid) {
        AnalyticsTracker.trackForgotPassword();
        Toast.makeText(this, R.string.forgot_password_success_toast, Toast.LENGTH_LONG).show();
        finish();
    }

    private void showLoading() {
        layout.loadingLayout.show();
    }

    private void hideLoading() {
        layout.loadingLayout.hide();
    }
}
