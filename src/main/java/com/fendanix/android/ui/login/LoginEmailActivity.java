/*
 * Runs the email login screen: it validates the fields live, posts the credentials, refreshes the
 * session and then steps through email verification before handing off to the navigator. A
 * successful login response first sets up the user panel and notifies the presenter. A refresh
 * then runs, and onVerified starts the verification loop. That loop relaunches the verification
 * screen through onActivityResult for as long as it stays enabled. An HTTP 410 error opens a
 * blocked-user dialog that links to a help article; other errors go to the default handler.
 */
package com.fendanix.android.ui.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import androidx.core.text.HtmlCompat;

import androidx.transition.TransitionManager;

import app.ui.base.BaseActivity;

import com.fendanix.android.R;
import com.fendanix.android.analytics.AnalyticsTracker;
import com.fendanix.android.app.App;
import com.fendanix.android.cashback.data.network.auth.AuthApi;
import com.fendanix.android.ui.verification.VerificationManager;

import app.config.AppDependencies;
import app.config.RefreshSession;

import app.databinding.LoginEmailActivityBinding;
import app.databinding.LoginFormBinding2;

import cashback.DeviceInfoProvider;

import errors.DefaultErrorHandler;

import app.helpers.ApiErrors;
import app.helpers.BlockedUserDialogs;
import app.helpers.DebouncedClickListener;
import app.helpers.ToolbarController;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import com.trello.rxlifecycle.android.ActivityEvent;

import app.support.zendesk.HelpCenterSection;
import app.support.zendesk.UserFlag;

import rx.Observable;

import app.util.ViewExtensionsKt;

public class LoginEmailActivity extends BaseActivity {

    @Inject
    RefreshSession authService;
    private LoginEmailActivityBinding layout;
    private LoginFormBinding2 formViews;
    private AppDependencies sessionHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = LoginEmailActivityBinding.inflate(getLayoutInflater());
        setContentView(layout.getRoot());
        formViews = LoginFormBinding2.bind(layout.content);
        // Supplies verification, navigation, prefs, device info and help-center access for the
        // rest of the screen.
        sessionHelper = App.from(this).getAppComponent().appDependencies();
        sessionHelper.getPlayServicesUtil().checkPlayServices(this);

        ToolbarController.attachToolbar(this)
                .setNavigationOnClickListener(this::onBackClick);

        setupForm();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AnalyticsTracker.trackLoginCancel(AnalyticsTracker.AuthChannel.EMAIL);
    }

    private static Boolean isEmailNotEmpty(CharSequence charSequence) {
        return !TextUtils.isEmpty(charSequence);
    }

    /**
     * Fed by the email emptiness check; sets the email field's error.
     */
    private void onEmailEmptinessChecked(Boolean validated) {
        TransitionManager.beginDelayedTransition(layout.content);
        formViews.emailWrapper.setError(validated ? null : getString(R.string.login_email_email_length_error_hint));
    }

    private void onPasswordChecked(Boolean validated) {
        TransitionManager.beginDelayedTransition(layout.content);
        formViews.passwordWrapper.setError(validated ? null : getString(R.string.login_email_password_error_hint));
    }

    /**
     * An empty field emits nothing at all, so the format error is never shown for blank input; the
     * length check reports that case instead.
     */
    private static Observable validateEmailInput(CharSequence charSequence) {
        if (TextUtils.isEmpty(charSequence)) {
            return Observable.empty();
        }
        boolean valid = Patterns.EMAIL_ADDRESS.matcher(charSequence).matches();
        return Observable.just(valid);
    }

    private void onEmailFormatChecked(Boolean validated) {
        TransitionManager.beginDelayedTransition(layout.content);
        formViews.emailWrapper.setError(validated ? null : getString(R.string.login_email_email_match_error_hint));
    }

    private void onLoginSuccess(AuthApi.AuthResponse authResponse) {
        App.from(this).createUserPanelProvider();
        App.presenterFor(this).onUserLoggedIn(this);
    }

    /**
     * Refreshes the session, then re-emits the original response unchanged, so onLoginComplete
     * still receives it.
     */
    private Observable<AuthApi.AuthResponse> loginFallback(AuthApi.AuthResponse oldIgnored) {
        return authService.getRefreshApi()
                .fetchAndRefresh()
                .andThen(Observable.just(oldIgnored));
    }

    private void showLoading() {
        ViewExtensionsKt.hideKeyboard(formViews.email);
        layout.loadingLayout.show();
        formViews.loginButton.setEnabled(false);
    }

    private void hideLoading() {
        layout.loadingLayout.hide();
        formViews.loginButton.setEnabled(true);
    }

    private void onBackClick(View view) {
        finish();
        AnalyticsTracker.trackLoginCancel(AnalyticsTracker.AuthChannel.EMAIL);
    }

    /**
     * Matched only in onActivityResult to recognise the result of the verification screen.
     */
    private static final int RC_VERIFY_LOGIN_EMAIL = 12312347;

    /**
     * This runs again after each successful verification result, so verification repeats until
     * isEmailVerificationEnabled is false, and then the navigator completes the login.
     */
    private void requestVerification() {
        VerificationManager manager = sessionHelper.getVerificationManager();
        if (manager.isEmailVerificationEnabled()) {
            manager.startVerification(this, RC_VERIFY_LOGIN_EMAIL);
        } else {
            sessionHelper.getNavigator().onLoginCompleted(this);
        }
    }

    /**
     * Runs after a successful login and session refresh; it cancels pending sync work before the
     * verification loop starts.
     */
    private void onVerified() {
        AnalyticsTracker.trackLoginComplete(AnalyticsTracker.AuthChannel.EMAIL);
        authService.getLoginLogoutManager().cancelSyncWork();
        requestVerification();
    }

    private static Boolean isNotEmpty(CharSequence charSequence) {
        return !TextUtils.isEmpty(charSequence);
    }

    private static Boolean allValid(Boolean emailNotEmpty, Boolean passwordNotEmpty, Boolean emailValid) {
        return emailNotEmpty && passwordNotEmpty && emailValid;
    }

    private void onLoginClick(View view) {
        submitLogin();
    }

    private void onForgotClick(View view) {
        openForgotPassword();
    }

    private void submitLogin() {
        DeviceInfoProvider metadataManager = sessionHelper.getMetadataManager();
        AuthApi.EmailLoginBody body = new AuthApi.EmailLoginBody(
                formViews.email.getText().toString().trim(),
                formViews.password.getText().toString().trim(),
                metadataManager.buildDeviceInfo("14.8.0")
        );

        // onLoginSuccess runs before the refresh, so the user panel exists when the session
        // refresh and the verification steps run. Loading is shown on subscribe and hidden on both
        // success and failure.
        App.from(this)
                .getCashbackProvider()
                .authRepository()
                .loginWithEmailSession(body)
                .doOnNext(this::onLoginSuccess)
                .flatMap(this::loginFallback)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showLoading)
                .doOnTerminate(this::hideLoading)
                .compose(bindUntilEventSingle(ActivityEvent.DESTROY))
                .subscribe(this::onLoginComplete, e -> {
                    handleError(e);
                });
    }

    private void onLoginComplete(AuthApi.AuthResponse r) {
        onVerified();
    }

    private void openForgotPassword() {
        startActivity(new Intent(this, ForgotPasswordActivity.class));
        finish();
    }

    private void handleError(Throwable e) {
        // Only a 410 response is handled here, and its message goes to the blocked dialog; any
        // other error falls through to the default handler.
        boolean handled = ApiErrors.handleErrorCode(e, 410,
                this::showBlockedDialog
        );
        if (!handled) {
            DefaultErrorHandler.errorHandler(this).call(e);
        }
    }

    private void setupForm() {
        AnalyticsTracker.trackLoginStart(AnalyticsTracker.AuthChannel.EMAIL);
        String forgotText = getString(R.string.forgot_password);
        // The string is rendered as HTML.
        layout.buttonForgot.setText(HtmlCompat.fromHtml(forgotText, HtmlCompat.FROM_HTML_MODE_LEGACY));

        Observable<CharSequence> emailObservable = com.jakewharton.rxbinding.widget.RxTextView.textChanges(formViews.email);
        // Shared because it feeds both the error display and combineLatest.
        Observable<Boolean> emailNotEmpty = emailObservable
                .map(LoginEmailActivity::isEmailNotEmpty)
                .share();
        emailNotEmpty
                .skip(1)
                .subscribe(this::onEmailEmptinessChecked);

        Observable<CharSequence> passwordObservable = com.jakewharton.rxbinding.widget.RxTextView.textChanges(formViews.password);
        Observable<Boolean> passwordNotEmpty = passwordObservable
                .map(LoginEmailActivity::isNotEmpty);
        passwordNotEmpty
                .skip(1)
                .subscribe(this::onPasswordChecked);

        // skip(1) drops the text emitted at subscribe time, and validateEmailInput emits nothing
        // for empty text. combineLatest therefore waits until the user types a non-empty email
        // before it sets the button.
        Observable<Boolean> checkEmailFormat = com.jakewharton.rxbinding.widget.RxTextView.textChanges(formViews.email)
                .skip(1)
                .flatMap(LoginEmailActivity::validateEmailInput)
                .share();

        checkEmailFormat
                .debounce(800L, TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onEmailFormatChecked);

        Observable.combineLatest(emailNotEmpty, passwordNotEmpty, checkEmailFormat, LoginEmailActivity::allValid)
                .subscribe(formViews.loginButton::setEnabled);

        // Set after the subscriptions, so the prefilled email runs through the checks; the button
        // is enabled once a password is typed.
        String lastUsedEmail = sessionHelper.getAppPrefs().lastUser();
        if (!TextUtils.isEmpty(lastUsedEmail)) {
            formViews.email.setText(lastUsedEmail);
            formViews.password.requestFocus();
        }

        DebouncedClickListener.setOnClickListener(findViewById(R.id.button_login), this::onLoginClick);
        DebouncedClickListener.setOnClickListener(findViewById(R.id.button_forgot), this::onForgotClick);
    }

    private void openBlockedFaq() {
        sessionHelper.getZendesk().showArticle(
                this,
                HelpCenterSection.USER_BLOCKED_FAQ,
                UserFlag.USER_BLOCKED
        );
    }

    private void showBlockedDialog(String message) {
        Dialog dialog = BlockedUserDialogs.createBlockedUserDialog(this, message, this::openBlockedFaq);
        dialog.show();
        // The dialog is tied to the DESTROY lifecycle event through BlockedUserDialogs.
        BlockedUserDialogs.dismissOnMatch(this, dialog, ActivityEvent.DESTROY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the verification request is handled here. RESULT_OK re-checks whether another
        // verification is needed; any other result hands the cancel to the navigator.
        if (requestCode == RC_VERIFY_LOGIN_EMAIL) {
            if (resultCode == Activity.RESULT_OK) {
                requestVerification();
            } else {
                sessionHelper.getNavigator().onVerificationCancelled(this);
            }
        }
    }
}
