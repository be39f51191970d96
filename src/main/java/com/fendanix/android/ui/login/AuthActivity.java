/*
 * Signs a user in with email and password, or through Facebook, and finishes with RESULT_OK once
 * the user's profile has been fetched. setupForm wires the live field checks and both login
 * buttons. The email path validates on click, calls the auth repository, then loads the profile.
 * The Facebook path goes through FacebookLoginHelper: its results stream feeds handleAuthState,
 * which exchanges the social data with the backend. Failures from either path reach handleError or
 * the default handler. showProgress and handleError share the dialog tag "progress" and the
 * Facebook button's visibility, so whatever one hides the other restores.
 */
package com.fendanix.android.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import androidx.transition.TransitionManager;

import app.ui.base.BaseActivity;

import com.fendanix.android.R;
import com.fendanix.android.app.App;
import com.fendanix.android.cashback.data.network.auth.AuthApi;
import com.fendanix.android.cashback.data.network.auth.AuthRepository;
import com.fendanix.android.cashback.data.prefs.AppPrefs;
import com.fendanix.android.ui.initial.LoginView;

import app.databinding.AuthActivityBinding;
import app.databinding.LoginFormBinding2;

import cashback.DeviceInfoProvider;

import app.scandialog.ProgressDialogFragment;

import entity.SettingsEntity;
import entity.User;

import errors.DefaultErrorHandler;

import app.helpers.AdvertisingIdFetcher;
import app.helpers.DebouncedClickListener;
import app.helpers.ToolbarController;

import javax.inject.Inject;

import com.trello.rxlifecycle.android.ActivityEvent;

import app.log.Log2;

import state.AuthState;
import state.AuthenticatedState;
import state.ErrorState;

import rx.Observable;

import app.user.data.UserRepository;

import app.util.ViewExtensionsKt;

import rx.functions.Action1;

public class AuthActivity extends BaseActivity {

    @Inject
    UserRepository authService;
    @Inject
    AppPrefs prefs;
    @Inject
    AdvertisingIdFetcher sessionHelper;
    @Inject
    DeviceInfoProvider apiHelper;
    /**
     * Created in setupForm during onCreate; onActivityResult dereferences it, so it must exist
     * before any result comes back.
     */
    private FacebookLoginHelper facebookLoginHelper;
    private AuthActivityBinding layout;
    private LoginFormBinding2 formViews;
    /**
     * Taken from the cashback provider in onCreate and used by both login paths to verify
     * credentials with the backend.
     */
    private AuthRepository authRepository;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Facebook SDK's callback manager only learns the login outcome through this forwarded
        // result, so without it the helper's results stream would never emit.
        facebookLoginHelper.onActivityResult(requestCode, resultCode, data);
    }

    private void disableLoginButton() {
        // Called on subscribe of the email login; enableLoginButton turns the button back on when
        // the request terminates, whether it succeeds or fails.
        ViewExtensionsKt.hideKeyboard(formViews.email);
        formViews.loginButton.setEnabled(false);
    }

    /**
     * Runs on the main thread for each state emitted by the helper, after the user has finished
     * the Facebook flow.
     */
    private void handleAuthState(AuthState authState) {
        if (authState instanceof AuthenticatedState) {
            SettingsEntity socialUser = (SettingsEntity) ((AuthenticatedState) authState).getValue();
            // The Facebook user data is first verified by the backend, then the profile is fetched
            // and the activity finishes; any error goes to handleError, which also dismisses the
            // progress dialog that showProgress opened.
            authRepository.loginWithFacebookVerified(socialUser)
                    .flatMap(this::loginWithFacebookUser)
                    .compose(DefaultErrorHandler.defaultTransformer())
                    .compose(bindUntilEventSingle(ActivityEvent.DESTROY))
                    .subscribe(this::onFacebookLoginSuccess, e -> handleError(e));
        } else if (authState instanceof ErrorState) {
            handleError(((ErrorState) authState).getError());
        } else {
            // AuthenticatedState and ErrorState are the only two states this screen knows how to
            // handle.
            throw new IllegalStateException("Illegal auth state");
        }
    }

    private void observeFacebookLogin() {
        // Emissions are moved to the main thread because the handlers touch views. The
        // subscription is dropped at DESTROY, so a late Facebook result cannot reach a destroyed
        // activity.
        facebookLoginHelper.results()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindUntilEventSingle(ActivityEvent.DESTROY))
                .subscribe(this::handleAuthState, DefaultErrorHandler.errorHandler(this));
    }

    private void finishWithResult() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void handleError(Throwable error) {
        // Animates the Facebook button reappearing and any layout change caused by the error.
        TransitionManager.beginDelayedTransition(layout.contentScroll);

        // Looks the dialog up by the tag used in showProgress, so a dialog that was never shown is
        // simply skipped.
        DialogFragment current = (DialogFragment) getSupportFragmentManager().findFragmentByTag("progress");
        if (current != null) {
            current.dismiss();
        }
        layout.buttonAuth.setVisibility(View.VISIBLE);

        // A declined permission gets a toast and a log entry. A cancel only restores the UI.
        // Everything else goes to the app's default handler.
        if (error instanceof FacebookLoginHelper.PermissionsDeclinedException) {
            Toast.makeText(this, R.string.auth_facebook_permissions_declined, Toast.LENGTH_LONG).show();
            Log2.warnThrowable(error);
        } else if (error instanceof FacebookLoginHelper.FacebookCancelledException) {
            // no op
        } else {
            DefaultErrorHandler.errorHandler(this).call(error);
        }
    }

    private void setupForm() {
        Observable<CharSequence> emailObservable = com.jakewharton.rxbinding.widget.RxTextView.textChanges(formViews.email);
        // The text stream is not shared, so each of the two subscribers below receives its own
        // current-text value on subscribe.
        Observable<Boolean> checkNotEmptyObservable = emailObservable
                .asObservable()
                .map(AuthActivity::isNotEmpty);
        // skip(1) drops the value emitted at subscribe time, so no length error appears before the
        // user has typed anything.
        checkNotEmptyObservable
                .skip(1)
                .subscribe(this::onEmailValidated);
        // This subscriber keeps the first value, so with an empty field the button starts out
        // disabled. The button depends on the email only, never on the password.
        checkNotEmptyObservable.subscribe((Action1<Boolean>) formViews.loginButton::setEnabled);

        Observable<CharSequence> passwordObservable = com.jakewharton.rxbinding.widget.RxTextView.textChanges(formViews.password);
        Observable<Boolean> passwordNotEmpty = passwordObservable
                .map(AuthActivity::isPasswordNotEmpty);
        passwordNotEmpty
                .skip(1)
                .subscribe(this::onPasswordValidated);

        // A remembered email is filled in and locked: with no key listener and no focus the field
        // is read-only, and only the password can be typed. The subscriptions above are already
        // active, so this setText enables the login button.
        String lastUsedEmail = prefs.lastUser();
        if (!TextUtils.isEmpty(lastUsedEmail)) {
            formViews.email.setText(lastUsedEmail);
            formViews.email.setKeyListener(null);
            formViews.email.setFocusable(false);
            formViews.password.requestFocus();
        }

        // showProgress runs when the helper starts fetching the Facebook profile, which hides the
        // Facebook button and opens the "progress" dialog.
        facebookLoginHelper = new FacebookLoginHelper(this::showProgress, LoginView.FACEBOOK_PERMISSIONS);

        layout.buttonAuth.setOnClickListener(this::onFacebookClick);
        // Must come after the helper is built. results() replaces the helper's subject on each
        // call, so only this single subscription receives outcomes.
        observeFacebookLogin();

        DebouncedClickListener.setOnClickListener(formViews.loginButton, this::onLoginClick);
    }

    private void onLoginClick(View v) {
        attemptLogin();
    }

    private void attemptLogin() {
        TransitionManager.beginDelayedTransition(layout.contentScroll);
        // Both checks run before returning, so a blank password and an email such as "abc" are
        // flagged together.
        boolean cancel = false;
        if (formViews.password.getText().toString().trim().isEmpty()) {
            formViews.passwordWrapper.setError(getString(R.string.login_email_password_error_hint));
            cancel = true;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(formViews.email.getText()).matches()) {
            formViews.emailWrapper.setError(getString(R.string.login_email_email_match_error_hint));
            cancel = true;
        }

        if (cancel) {
            return;
        }

        AuthApi.EmailLoginBody body = new AuthApi.EmailLoginBody(
                formViews.email.getText().toString().trim(),
                formViews.password.getText().toString().trim(),
                apiHelper.buildDeviceInfo("14.8.0")
        );

        // The login response is only a gate: once it succeeds, the profile is fetched. The
        // progress transformer shows a dialog, and the button stays disabled until the request
        // terminates.
        authRepository.loginWithEmailVerified(body)
                .flatMap(this::loginWithEmail)
                .compose(DefaultErrorHandler.progressTransformer(getSupportFragmentManager()))
                .doOnSubscribe(this::disableLoginButton)
                .doOnTerminate(this::enableLoginButton)
                .compose(bindUntilEventSingle(ActivityEvent.DESTROY))
                .subscribe(this::onLoginSuccess, DefaultErrorHandler.errorHandler(this));
    }

    private void onLoginSuccess(User user) {
        finishWithResult();
    }

    private void onEmailValidated(Boolean validated) {
        TransitionManager.beginDelayedTransition(layout.contentScroll);
        formViews.emailWrapper.setError(validated ? null : getString(R.string.login_email_email_length_error_hint));
    }

    private void onPasswordValidated(Boolean validated) {
        TransitionManager.beginDelayedTransition(layout.contentScroll);
        formViews.passwordWrapper.setError(validated ? null : getString(R.string.login_email_password_error_hint));
    }

    private void onFacebookClick(View view) {
        facebookLoginHelper.login(this);
    }

    private void onFacebookLoginSuccess(User user) {
        finishWithResult();
    }

    private void showProgress() {
        layout.buttonAuth.setVisibility(View.GONE);
        ProgressDialogFragment dialog = ProgressDialogFragment.newInstance(false);
        dialog.show(getSupportFragmentManager(), "progress");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = AuthActivityBinding.inflate(getLayoutInflater());
        setContentView(layout.getRoot());
        formViews = LoginFormBinding2.bind(layout.emailFormContent);

        App.from(this)
                .getUserPanelProvider()
                .inject(this);

        authRepository = App.from(this).createCashbackProvider().authRepository();
        new ToolbarController(this).setupToolbar();

        setupForm();

        sessionHelper.fetchAdvertisingId();
    }

    /**
     * The auth response is not read; the profile fetch runs only after the Facebook verification
     * step succeeds.
     */
    private Observable<User> loginWithFacebookUser(AuthApi.AuthResponse authResponse) {
        return authService.fetchProfile();
    }

    private void enableLoginButton() {
        formViews.loginButton.setEnabled(true);
    }

    /**
     * Same as the Facebook path: the response is ignored, and the email login must succeed before
     * the profile is fetched.
     */
    private Observable<User> loginWithEmail(AuthApi.AuthResponse response) {
        return authService.fetchProfile();
    }

    private static Boolean isNotEmpty(CharSequence s) {
        return !TextUtils.isEmpty(s);
    }

    private static Boolean isPasswordNotEmpty(CharSequence s) {
        return !TextUtils.isEmpty(s);
    }
}
