/*
 * Completes sign-up for a Facebook user. start() passes a serializable SettingsEntity whose fields
 * prefill first name, last name and email, and whose first field is sent as the Facebook access
 * token. The register button is enabled once first name, email and the agreement box are set. A
 * submit sends the form through the auth repository, refreshes the session, resets showcase and
 * user prefs and then moves to verification or the main screen. Server field errors land on the
 * matching layouts, 410 shows a blocked-user dialog, and a rejected saved activation code is
 * cleared with a possible automatic resubmit.
 */
package com.fendanix.android.ui.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import app.ui.base.BaseActivity;
import app.config.AppDependencies;
import app.config.RefreshSession;
import app.config.StringFlag;
import app.databinding.RegisterFacebookActivityBinding;
import entity.SettingsEntity;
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

public class RegisterFacebookActivity extends BaseActivity {

    /**
     * Request code for the verification launch; onActivityResult acts only on results that carry
     * it.
     */
    private static final int REQUEST_CODE_VERIFY = 12312345;
    /**
     * Must arrive through the "facebook_user" extra that start() sets; if the extra is absent,
     * this is null and onCreate fails on the first prefill.
     */
    private SettingsEntity facebookUser;
    private AppDependencies appComponent;

    /**
     * Set by RegisterFacebookActivityMembersInjector; buildAuthStream and onRegisterSuccess read
     * it, so injection must happen before registration finishes.
     */
    RefreshSession authApi;

    private RegisterFacebookActivityBinding binding;


    /**
     * Stores the user under the key that onCreate reads back with getSerializableExtra.
     */
    public static void start(Context context, SettingsEntity facebookUser) {
        Intent intent = new Intent(context, RegisterFacebookActivity.class);
        intent.putExtra("facebook_user", facebookUser);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RegisterFacebookActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        facebookUser = (SettingsEntity) getIntent().getSerializableExtra("facebook_user");
        appComponent = App.from(this).getAppComponent().dependencies();

        AnalyticsTracker.trackRegistrationStart(AnalyticsTracker.AuthChannel.FACEBOOK);
        appComponent.getPlayServicesUtil().checkPlayServices(this);
        ToolbarController.attachToolbar(this)
                .setNavigationOnClickListener(this::onBackClicked);


        // fourth, fifth and third fill first name, last name and email; the user can still edit
        // them before submitting.
        binding.firstNameInput.setText(facebookUser.fourth);
        binding.lastNameInput.setText(facebookUser.fifth);
        binding.emailInput.setText(facebookUser.third);
        // A saved activation code is prefilled and its wrapper locked; onActivationCodeError
        // unlocks it if the code is rejected.
        String activation = appComponent.getAppPrefs().activationCode();
        if (!TextUtils.isEmpty(activation)) {
            binding.activationCodeInput.setText(activation);
            binding.activationCodeWrapper.setEnabled(false);
        }
        appComponent.getAgreementTextUtil().linkify(this, binding.agreementText);
        binding.agreementText.setOnClickListener(this::toggleAgreement);

        // This stream reads emailInput. Last name is never checked.
        Observable<Boolean> emailFilled = com.jakewharton.rxbinding.widget.RxTextView.textChanges(binding.emailInput)
                .map(RegisterFacebookActivity::isEmailFilled);
        Observable<Boolean> firstNameFilled = com.jakewharton.rxbinding.widget.RxTextView.textChanges(binding.firstNameInput)
                .map(RegisterFacebookActivity::isFirstNameFilled);
        // show errors only after the first change
        firstNameFilled.skip(1)
                .subscribe(this::showFirstNameError);

        // The email was prefilled before this subscription, so it is the value skip(1) drops, and
        // no email error shows until the user edits the field.
        emailFilled.skip(1)
                .subscribe(this::showEmailError);

        Observable<Boolean> rules = com.jakewharton.rxbinding.widget.RxCompoundButton.checkedChanges(binding.agreementCheckBox);
        // All three sources emit their current state at once, so a prefilled name and email with
        // the box unchecked give true && true && false = false, and the button stays disabled
        // until the box is checked.
        Observable.combineLatest(firstNameFilled, emailFilled, rules, RegisterFacebookActivity::allFieldsValid)
                .compose(bindActivity2())
                .subscribe(binding.registerButton::setEnabled);
        // Editing the activation code clears its server error; stream errors are only logged.
        com.jakewharton.rxbinding.widget.RxTextView.textChanges(binding.activationCodeInput)
                .compose(bindActivity2())
                .subscribe(this::clearActivationError, Log2::warnThrowable);

        // The button whose enabled state is driven above is also the one that triggers the submit.
        DebouncedClickListener.setOnClickListener(binding.registerButton, this::onSubmitClicked);
    }

    private void toggleAgreement(View v) {
        binding.agreementCheckBox.toggle();
    }

    private static Boolean isEmailFilled(CharSequence charSequence) {
        return !TextUtils.isEmpty(charSequence);
    }

    private static Boolean isFirstNameFilled(CharSequence charSequence) {
        return !TextUtils.isEmpty(charSequence);
    }

    private static Boolean allFieldsValid(Boolean firstNameFilled, Boolean emailFilled, Boolean agreement) {
        return firstNameFilled && emailFilled && agreement;
    }

    private void clearActivationError(CharSequence charSequence) {
        binding.activationCodeWrapper.setError(null);
    }

    private void showFirstNameError(Boolean valid) {
        CharSequence error = valid ? null : getString(R.string.register_first_name_error_hint);
        binding.firstNameWrapper.setError(error);
    }

    private void showEmailError(Boolean valid) {
        CharSequence error = valid ? null : getString(R.string.register_email_length_error_hint);
        binding.emailWrapper.setError(error);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK calls startVerification again; any other result opens the main screen as
        // unverified.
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
        AnalyticsTracker.trackRegistrationCancel(AnalyticsTracker.AuthChannel.FACEBOOK);
    }

    /**
     * The toolbar arrow bypasses onBackPressed, so it tracks the cancel itself.
     */
    private void onBackClicked(View view) {
        finish();
        AnalyticsTracker.trackRegistrationCancel(AnalyticsTracker.AuthChannel.FACEBOOK);
    }

    private void submitRegistration() {
        // Validates emailInput first, and unlike the email screen the values below are sent as
        // typed, without trimming.
        if (!Patterns.EMAIL_ADDRESS.matcher(binding.emailInput.getText()).matches()) {
            binding.emailWrapper.setError(
                    getString(R.string.login_email_email_match_error_hint));
            return;
        }

        AuthApi.RegisterBody body = new AuthApi.RegisterBody();
        body.setEmail(binding.emailInput.getText().toString());
        body.setFirstName(binding.firstNameInput.getText().toString());
        body.setLastName(binding.lastNameInput.getText().toString());
        // first from the intent's SettingsEntity is sent as the access token; no password is set
        // on this path.
        body.setFacebookAccessToken(facebookUser.first);
        body.setMetadata(appComponent.getMetadataManager().buildDeviceInfo("14.8.0"));
        // Read once so that the same code and flag reach the request and both result callbacks.
        StringFlag activationInput = collectActivationInput();
        body.setRefCode(activationInput.getValue());
        // onRegistered runs on the server's answer, then buildAuthStream holds the response until
        // the session refresh completes; a refresh failure still ends in onRegisterFailed.
        // doOnTerminate hides the loader on success or error.
        App.from(this).getCashbackProvider()
                .authRepository()
                .registerSession(body)
                .doOnNext(this::onRegistered)
                .flatMap(this::buildAuthStream)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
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

    private void resetProgress() {
        ViewExtensionsKt.hideKeyboard(binding.emailInput);
        binding.loadingView.show();
    }

    /**
     * Removes the saved activation code and reports the Facebook registration to the presenter
     * before the refresh runs.
     */
    private void onRegistered(AuthApi.AuthResponse a) {
        appComponent.getAppPrefs().activationCode(null);
        App.from(this).createUserPanelProvider();
        App.presenterFor(this).onFacebookRegistered(this);
    }

    /**
     * Example: saved "X1" and field " X1 " gives ("X1", true); other text gives (text, false); an
     * empty field gives (null, false), so no ref code is sent.
     */
    private StringFlag collectActivationInput() {
        String activation = binding.activationCodeInput.getText().toString().trim();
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
    private Observable<AuthApi.AuthResponse> buildAuthStream(AuthApi.AuthResponse a) {
        return authApi.getRefreshApi().fetchAndRefresh().andThen(Observable.just(a));
    }

    private void autoSubmitIfReady(StringFlag flag) {
        // Retries only while at least RESUMED and only when the rejected code equalled the saved
        // one.
        boolean resumed = getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
        if (flag.isEnabled() && resumed) {
            submitRegistration();
        }
    }

    /**
     * The 410 case goes to handleErrorCode first. Both the "activation_code" and "activation" keys
     * map to the activation wrapper, and onActivationCodeError accepts either key.
     */
    private void handleRegisterError(Throwable t, final StringFlag hasActivation) {
        // 410 means the account is blocked
        if (!ApiErrors.handleErrorCode(t, 410, this::showBlockedDialog)) {
            ApiErrors.fieldErrorHandlerWith(this,
                    new FormBuilder.FormFieldBuilder<>("email", binding.emailWrapper)
                            .put("first_name", binding.firstNameWrapper)
                            .put("last_name", binding.lastNameWrapper)
                            .put("activation_code", binding.activationCodeWrapper)
                            .put("activation", binding.activationCodeWrapper)
                            .build(), (key, input) -> onActivationCodeError(hasActivation, key, input)
            ).call(t);
        }
    }

    private void openBlockedFaq() {
        appComponent.getZendesk().openSectionWithFlag(this, HelpCenterSection.USER_BLOCKED_FAQ, UserFlag.USER_BLOCKED);
    }

    private void showBlockedDialog(String message) {
        Dialog blockedDialog = BlockedUserDialogs.createBlockedUserDialog(this, message, this::openBlockedFaq);
        blockedDialog.show();
        BlockedUserDialogs.dismissOnMatch(this, blockedDialog, ActivityEvent.DESTROY);
    }

    /**
     * Re-enables the wrapper locked in onCreate and empties the code; unlike the email screen, no
     * delayed error clear is scheduled.
     */
    private void onActivationCodeError(StringFlag flag, String key, TextInputLayout input) {
        boolean activation = key.equals("activation_code") || key.equals("activation");
        if (activation) {
            input.setEnabled(true);
            input.getEditText().getText().clear();
            autoSubmitIfReady(flag);
        }
    }

    /**
     * Launches verification for a result when email verification is on; otherwise opens the main
     * screen.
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
     * Runs after the refresh. It cancels sync work, sets three showcases to show, resets
     * torsaTixCount to 0, logs completion with the code sent (null if none) and then starts
     * verification.
     */
    private void onRegisterSuccess(StringFlag activationInput) {
        authApi.getLoginLogoutManager().cancelSyncWork();
        appComponent.getDashboardShowcasePrefs().show(true);
        appComponent.getCameraShowcasePrefs().show(true);
        appComponent.getCouponShowcasePrefs().show(true);
        appComponent.getUserPrefs().torsaTixCount(0);
        String activationCode = activationInput.getValue();
        AnalyticsTracker.trackRegistrationComplete(AnalyticsTracker.AuthChannel.FACEBOOK, activationCode);
        startVerification();
    }

    private void onSubmitClicked(View v) {
        submitRegistration();
    }
}
