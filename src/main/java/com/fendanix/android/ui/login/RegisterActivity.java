/*
 * Runs email sign-up: the screen collects first name, last name, email, password and an optional
 * activation code, and enables submitting once first name, email, password and the agreement box
 * are all set. A submit checks the email format, sends the form to the auth repository, refreshes
 * the session, resets showcase and user prefs, then opens verification or the main screen. Server
 * field errors are mapped back onto the matching input layouts, and a 410 shows a blocked-user
 * dialog. If the server rejects an activation code that matched the saved one, the field is
 * cleared and the form can be resubmitted automatically.
 */
package com.fendanix.android.ui.login;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;

import androidx.transition.TransitionManager;
import app.ui.base.BaseActivity;
import app.config.AppDependencies;
import app.config.RefreshSession;
import app.config.StringFlag;
import app.databinding.LoginFormBinding;
import forms.FormBuilder;
import app.support.zendesk.HelpCenterSection;
import app.support.zendesk.UserFlag;
import app.helpers.ApiErrors;
import app.helpers.BlockedUserDialogs;
import app.helpers.DebouncedClickListener;
import app.helpers.ToolbarController;
import com.trello.rxlifecycle.android.ActivityEvent;
import app.log.Log2;
import app.util.ViewExtensionsKt;

import com.google.android.material.textfield.TextInputLayout;
import com.fendanix.android.R;
import com.fendanix.android.analytics.AnalyticsTracker;
import com.fendanix.android.app.App;
import com.fendanix.android.cashback.data.network.auth.AuthApi;
import com.fendanix.android.ui.verification.VerificationManager;

import rx.Observable;

public class RegisterActivity extends BaseActivity {

    /**
     * Request code for the verification screen; startVerification passes it, and onActivityResult
     * acts only on results that carry it.
     */
    private static final int REQUEST_CODE_VERIFY = 12312346;
    private LoginFormBinding binding;
    /**
     * Dependency graph taken from App in onCreate; the prefs, navigator and helpers used below all
     * come from it, so it must be set before any listener fires.
     */
    private AppDependencies appComponent;

    /**
     * Set by RegisterActivityMembersInjector; buildAuthStream and onRegisterSuccess read it, so
     * injection must happen before a registration request finishes.
     */
    RefreshSession authApi;

    /**
     * Main-thread handler for the delayed activation-error clear; onStop and each new submit drop
     * every pending callback on it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appComponent = App.from(this).getAppComponent().dependencies();
        AnalyticsTracker.trackRegistrationStart(AnalyticsTracker.AuthChannel.EMAIL);
        binding = DataBindingUtil.setContentView(this, R.layout.register_activity);
        appComponent.getPlayServicesUtil().checkPlayServices(this);
        ToolbarController.attachToolbar(this)
                .setNavigationOnClickListener(this::onBackClicked);

        // A saved activation code prefills emailInput and locks its layout; onActivationCodeError
        // re-enables that layout if the server rejects the code.
        String activationCode = appComponent.getAppPrefs().activationCode();
        if (!TextUtils.isEmpty(activationCode)) {
            binding.emailInput.setText(activationCode);
            binding.emailLayout.setEnabled(false);
        }
        // Tapping the agreement text toggles the checkbox, which feeds the rules stream that gates
        // the skip button.
        appComponent.getAgreementTextUtil().linkify(this, binding.forgotText);
        binding.forgotText.setOnClickListener(this::toggleAgreement);
        // skipButton runs the registration submit, while submitButton opens the referral-code help
        // section; both clicks go through DebouncedClickListener.
        DebouncedClickListener.setOnClickListener(binding.skipButton, this::onSubmitClicked);
        DebouncedClickListener.setOnClickListener(binding.submitButton, this::onReferralClicked);

        // Stream-to-input mapping: passwordFilled reads codeInput, emailFilled reads passwordInput,
        // and firstNameFilled reads nameInput. All three test only for non-empty text.
        Observable<Boolean> passwordFilled = com.jakewharton.rxbinding.widget.RxTextView.textChanges(binding.codeInput)
                .map(RegisterActivity::isPasswordFilled);
        Observable<Boolean> emailFilled = com.jakewharton.rxbinding.widget.RxTextView.textChanges(binding.passwordInput)
                .map(RegisterActivity::isEmailFilled);
        Observable<Boolean> firstNameFilled = com.jakewharton.rxbinding.widget.RxTextView.textChanges(binding.nameInput)
                .map(RegisterActivity::isFirstNameFilled);
        // show errors only after the first change
        firstNameFilled.skip(1)
                .doOnNext(this::onFirstNameValidityChanged)
                .subscribe(this::showFirstNameError);

        // textChanges emits the current text on subscribe, and skip(1) drops that value; the
        // doOnNext starts a transition so the error change animates. Email errors land on
        // passwordLayout, the layout paired with passwordInput.
        emailFilled.skip(1)
                .doOnNext(this::onEmailValidityChanged)
                .subscribe(this::showEmailError);
        passwordFilled.skip(1)
                .doOnNext(this::onPasswordValidityChanged)
                .subscribe(this::showPasswordError);

        // enable/disable submit button
        Observable<Boolean> rules = com.jakewharton.rxbinding.widget.RxCompoundButton.checkedChanges(binding.rememberCheckBox);
        // combineLatest waits for one value from each of the four sources, and since textChanges
        // and checkedChanges emit their current state on subscribe, the skip button's state is set
        // at once. Example: name "A", email "a@b", empty password, box checked gives true && true
        // && false && true = false, so the button stays disabled. Email format is checked only in
        // submitRegistration.
        Observable.combineLatest(firstNameFilled, emailFilled, passwordFilled, rules, RegisterActivity::allFieldsValid)
                .compose(bindActivity2())
                .subscribe(binding.skipButton::setEnabled);

        // Any edit of the activation field clears its server error, after starting a transition so
        // the layout change animates; stream errors are only logged.
        com.jakewharton.rxbinding.widget.RxTextView.textChanges(binding.emailInput)
                .compose(bindActivity2())
                .doOnNext(this::onActivationTextChanged)
                .subscribe(this::clearActivationError, Log2::warnThrowable);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels the pending 5-second error clear so it does not run while the screen is stopped.
        handler.removeCallbacksAndMessages(null);
    }

    private void onEmailValidityChanged(Boolean valid) {
        TransitionManager.beginDelayedTransition(binding.scrollView);
    }

    private void onPasswordValidityChanged(Boolean valid) {
        TransitionManager.beginDelayedTransition(binding.scrollView);

    }

    /**
     * All four must be true; a false from any one of them disables the skip button.
     */
    private static Boolean allFieldsValid(Boolean firstNameFilled, Boolean emailFilled, Boolean passwordFilled, Boolean accepted) {
        return firstNameFilled && emailFilled && passwordFilled && accepted;
    }


    private void onActivationTextChanged(CharSequence charSequence) {
        TransitionManager.beginDelayedTransition(binding.scrollView);
    }

    private void clearActivationError(CharSequence charSequence) {
        binding.emailLayout.setError(null);
    }

    private void toggleAgreement(View v) {
        binding.rememberCheckBox.toggle();
    }

    private void onSubmitClicked(View view) {
        submitRegistration();
    }

    private void onReferralClicked(View view) {
        openReferralCode();
    }

    /**
     * Filled means non-empty, so whitespace-only text counts as filled even though the trimmed
     * value sent later may be empty.
     */
    private static Boolean isPasswordFilled(CharSequence charSequence) {
        return !TextUtils.isEmpty(charSequence);
    }

    private static Boolean isEmailFilled(CharSequence charSequence) {
        return !TextUtils.isEmpty(charSequence);
    }

    private void onFirstNameValidityChanged(Boolean valid) {
        TransitionManager.beginDelayedTransition(binding.scrollView);

    }

    private static Boolean isFirstNameFilled(CharSequence charSequence) {
        return !TextUtils.isEmpty(charSequence);
    }

    private void showFirstNameError(Boolean valid) {
        // null removes the error from nameLayout; otherwise the first-name hint string is shown.
        CharSequence error = valid ? null : getString(R.string.register_first_name_error_hint);
        binding.nameLayout.setError(error);
    }

    private void showEmailError(Boolean valid) {
        CharSequence error = valid ? null : getString(R.string.register_email_length_error_hint);
        binding.passwordLayout.setError(error);

    }

    /**
     * Password errors go on codeLayout, the same layout the server error map uses for the password
     * key.
     */
    private void showPasswordError(Boolean valid) {
        CharSequence error = valid ? null : getString(R.string.register_password_error_hint);
        binding.codeLayout.setError(error);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK calls startVerification again, which relaunches verification if it is still
        // enabled or opens the main screen; any other result opens the main screen as unverified.
        if (requestCode == REQUEST_CODE_VERIFY) {
            if (resultCode == RESULT_OK) {
                startVerification();
            } else {
                appComponent.getNavigator().openMainUnverified(this);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AnalyticsTracker.trackRegistrationCancel(AnalyticsTracker.AuthChannel.EMAIL);
    }

    /**
     * The toolbar arrow calls finish() directly instead of going through onBackPressed, so it
     * tracks the cancel itself.
     */
    private void onBackClicked(View view) {
        finish();
        AnalyticsTracker.trackRegistrationCancel(AnalyticsTracker.AuthChannel.EMAIL);
    }

    private void submitRegistration() {
        TransitionManager.beginDelayedTransition(binding.scrollView);
        // matches() needs the whole untrimmed text to be an address, so surrounding spaces fail
        // here even though the body below sends the trimmed value.
        if (!Patterns.EMAIL_ADDRESS.matcher(binding.passwordInput.getText()).matches()) {
            binding.passwordLayout.setError(getString(R.string.login_email_email_match_error_hint));
            return;
        }
        // Field mapping for the request: passwordInput is the email, codeInput the password,
        // nameInput the first name and phoneInput the last name, each trimmed.
        AuthApi.RegisterBody body = new AuthApi.RegisterBody();
        body.setEmail(binding.passwordInput.getText().toString().trim());
        body.setPassword(binding.codeInput.getText().toString().trim());
        body.setFirstName(binding.nameInput.getText().toString().trim());
        body.setLastName(binding.phoneInput.getText().toString().trim());
        body.setMetadata(appComponent.getMetadataManager().buildDeviceInfo("14.8.0"));
        // Read once so that the same code and flag reach both the request and the result handlers.
        StringFlag activationInput = collectActivationInput();
        body.setRefCode(activationInput.getValue());
        binding.emailLayout.setError(null);
        // Clearing callbacks here also cancels a delayed clear scheduled by an earlier rejection,
        // including when this submit is the automatic retry.
        handler.removeCallbacksAndMessages(null);
        // The stream is bound to DESTROY. doOnSubscribe hides the keyboard and shows the loader,
        // and doOnTerminate hides the loader on success or error, though not when the DESTROY
        // binding unsubscribes first.
        requestRegister(body)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindUntilEventSingle(ActivityEvent.DESTROY))
                .doOnSubscribe(this::resetProgress)
                .doOnTerminate(this::hideLoading)
                .subscribe(response -> onRegisterSucceeded(activationInput, response), t -> onRegisterFailed(activationInput, t));
    }

    private void hideLoading() {
        binding.loadingView.hide();
    }

    private void onRegisterSucceeded(StringFlag activationInput, AuthApi.AuthResponse response) {
        onRegisterSuccess(activationInput);
    }

    private void onRegisterFailed(StringFlag activationInput, Throwable t) {
        handleRegisterError(t, activationInput);
    }

    /**
     * onRegistered runs as soon as the server answers, and the response then waits for the session
     * refresh. If that refresh fails, the error reaches onRegisterFailed even though onRegistered
     * has already cleared the saved code and notified the presenter.
     */
    private Observable<AuthApi.AuthResponse> requestRegister(AuthApi.RegisterBody body) {
        return App.from(this).getCashbackProvider()
                .authRepository()
                .registerSession(body)
                .doOnNext(this::onRegistered)
                .flatMap(this::buildAuthStream);
    }

    private void resetProgress() {
        ViewExtensionsKt.hideKeyboard(binding.codeInput);
        binding.loadingView.show();
    }

    /**
     * Removing the saved activation code here means later launches no longer prefill or lock the
     * code field.
     */
    private void onRegistered(AuthApi.AuthResponse a) {
        appComponent.getAppPrefs().activationCode(null);
        App.from(this).createUserPanelProvider();
        App.presenterFor(this).onEmailRegistered(this);
    }

    private void openReferralCode() {
        appComponent.getZendesk().openSection(this, HelpCenterSection.REFERRAL_CODE);
    }

    /**
     * Returns the trimmed code and whether it equals the saved one. Example: saved "X1" and typed
     * " X1 " gives ("X1", true); typed "Y2" gives ("Y2", false); an empty field gives (null,
     * false), so no ref code is sent.
     */
    private StringFlag collectActivationInput() {
        String activation = binding.emailInput.getText().toString().trim();
        if (!TextUtils.isEmpty(activation)) {
            String savedCode = appComponent.getAppPrefs().activationCode();
            return new StringFlag(activation, activation.equals(savedCode));
        } else {
            return new StringFlag(null, false);
        }
    }

    /**
     * andThen re-emits the same response only after fetchAndRefresh completes.
     */
    private Observable buildAuthStream(AuthApi.AuthResponse a) {
        return authApi.getRefreshApi().fetchAndRefresh().andThen(Observable.just(a));
    }

    private void autoSubmitIfReady(StringFlag flag) {
        // The RESUMED check keeps a failure that arrives while the screen is paused or stopped
        // from starting a new request.
        boolean resumed = getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
        if (flag.isEnabled() && resumed) {
            submitRegistration();
        }
    }

    /**
     * The 410 case goes to handleErrorCode first, and only when that returns false are field
     * errors mapped onto layouts by server key, with onActivationCodeError as the callback for key
     * and layout.
     */
    private void handleRegisterError(Throwable t, final StringFlag hasActivation) {
        // 410 means the account is blocked
        if (!ApiErrors.handleErrorCode(t, 410, this::showBlockedDialog)) {
            ApiErrors.fieldErrorHandlerWith(this,
                    FormBuilder.of("email", binding.passwordLayout)
                            .put("first_name", binding.nameLayout)
                            .put("last_name", binding.phoneLayout)
                            .put("password", binding.codeLayout)
                            .put("activation_code", binding.emailLayout)
                            .build(), (key, input) -> onActivationCodeError(hasActivation, key, input)
            ).call(t);
        }
    }

    /**
     * Acts only on activation_code. It re-enables the layout locked in onCreate, empties the code,
     * schedules the error clear and may resubmit, and a resubmit's own callback clearing cancels
     * that schedule at once.
     */
    private void onActivationCodeError(StringFlag flag, String key, TextInputLayout input) {
        boolean activation = key.equals("activation_code");
        if (activation) {
            input.setEnabled(true);
            input.getEditText().getText().clear();
            // clear the error shown for the rejected code after 5 seconds
            handler.postDelayed(() -> clearFieldError(input), 5000L);
            autoSubmitIfReady(flag);
        }
    }

    private void clearFieldError(TextInputLayout input) {
        TransitionManager.beginDelayedTransition(binding.scrollView);

        input.setError(null);
    }

    /**
     * Shows the server's message in the blocked-user dialog, whose action opens the blocked-user
     * help section; dismissOnMatch is given the DESTROY event.
     */
    private void showBlockedDialog(String message) {
        Dialog blockedDialog = BlockedUserDialogs.createBlockedUserDialog(this, message, this::openBlockedFaq);
        blockedDialog.show();
        BlockedUserDialogs.dismissOnMatch(this, blockedDialog, ActivityEvent.DESTROY);
    }

    private void openBlockedFaq() {
        appComponent.getZendesk().openSectionWithFlag(this, HelpCenterSection.USER_BLOCKED_FAQ, UserFlag.USER_BLOCKED);
    }

    /**
     * When email verification is on, launches it for a result under REQUEST_CODE_VERIFY; otherwise
     * goes straight to the main screen.
     */
    private void startVerification() {
        VerificationManager verificationManager = appComponent.getVerificationManager();
        if (verificationManager.isEmailVerificationEnabled()) {
            verificationManager.startVerification(this, REQUEST_CODE_VERIFY);
        } else {
            appComponent.getNavigator().openMain(this);
        }
    }

    /**
     * Runs after the refresh. It cancels pending sync work, sets the dashboard, camera and coupon
     * showcases to show, resets torsaTixCount to 0, logs completion with the code that was sent
     * (null if none), then moves on to verification.
     */
    private void onRegisterSuccess(StringFlag activationInput) {
        authApi.getLoginLogoutManager().cancelSyncWork();
        appComponent.getDashboardShowcasePrefs().show(true);
        appComponent.getCameraShowcasePrefs().show(true);
        appComponent.getCouponShowcasePrefs().show(true);
        appComponent.getUserPrefs().torsaTixCount(0);
        String activationCode = activationInput.getValue();
        AnalyticsTracker.trackRegistrationComplete(AnalyticsTracker.AuthChannel.EMAIL, activationCode);
        startVerification();
    }
}
