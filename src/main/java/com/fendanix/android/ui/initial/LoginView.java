/*
 * Hosts a login screen that starts a Facebook sign-in and passes sign-up and email-login taps to a
 * LoginListener. FacebookLoginHelper emits auth states into observeLoginState. A success state's
 * SettingsEntity goes to the auth repository's loginWithFacebookSession. The chain then creates a
 * user panel provider, which injects presenter, and waits for presenter.fetchAndRefresh before
 * reporting completion. Errors go to handleFailure, except an HTTP 400 from the session login,
 * which reaches listener.onLoggedIn. The hosting activity must forward onActivityResult so the
 * helper receives the Facebook result.
 */
package com.fendanix.android.ui.initial;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import state.AuthState;
import state.AuthenticatedState;
import state.ErrorState;

import com.fendanix.android.R;
import com.fendanix.android.analytics.AnalyticsTracker;
import com.fendanix.android.app.App;
import com.fendanix.android.cashback.data.network.auth.AuthApi;
import com.fendanix.android.ui.login.FacebookLoginHelper;

import app.inject.ConfigRefresher;

import app.databinding.PrimaryActionBinding;

import entity.SettingsEntity;

import errors.DefaultErrorHandler;

import app.helpers.ApiErrors;

import com.trello.rxlifecycle.android.RxLifecycleAndroid;

import app.log.Log2;

import rx.Observable;

import rx.android.schedulers.AndroidSchedulers;

import java.util.Arrays;
import java.util.List;

import retrofit2.HttpException;

/**
 * The annotation silences the lint check for the standard view constructors; this view is only
 * built in code with an Activity and a listener.
 */
@SuppressLint("ViewConstructor")
public class LoginView extends ConstraintLayout {

    /**
     * Permission names handed to FacebookLoginHelper once, at construction.
     */
    public static final List<String> FACEBOOK_PERMISSIONS = Arrays.asList("public_profile", "email");

    /**
     * The constructor leaves this null; onAuthSuccess injects it through the user panel provider,
     * and sendAuthRequest relies on it later in the same chain.
     */
    ConfigRefresher presenter;
    private final PrimaryActionBinding binding;
    private final FacebookLoginHelper facebookLoginHelper;
    private final LoginListener listener;

    public LoginView(Activity context, final LoginListener listener) {
        super(context);
        this.listener = listener;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // With attachToRoot true, the inflated layout becomes a child of this ConstraintLayout.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.login_activity, this, true);
        // showProgress is passed to the helper as a callback, together with the permission list.
        facebookLoginHelper = new FacebookLoginHelper(
                this::showProgress,
                FACEBOOK_PERMISSIONS
        );
        binding.actionButton.setOnClickListener(view -> startFacebookLogin(context, view));
        binding.secondaryButton.setOnClickListener(view -> onSignUpClick(listener, view));
        binding.primaryButton.setOnClickListener(view -> onEmailLoginClick(listener, view));
        // The subscription is tied to this view through RxLifecycleAndroid.bindView, so results
        // arriving after the view detaches are not handled.
        observeLoginState();
    }

    private void onFacebookSuccess() {
        listener.onLoginComplete();
        AnalyticsTracker.trackLoginComplete(AnalyticsTracker.AuthChannel.FACEBOOK);
    }

    /**
     * Example: an HttpException with code 400 calls listener.onLoggedIn(entity); code 500 or a
     * non-HTTP error goes to handleFailure.
     */
    private void handleLoginError(Throwable throwable, SettingsEntity entity) {
        if (isBadRequest(throwable)) {
            notifySuccess(entity);
        } else {
            handleFailure(throwable);
        }
    }

    private boolean isBadRequest(Throwable throwable) {
        return throwable instanceof HttpException
                && ((HttpException) throwable).code() == 400;
    }


    /**
     * Sets the binding's enabled flag to true; handleFailure sets it back to false.
     */
    private void showProgress() {
        binding.setEnabled(true);
    }

    private void startFacebookLogin(Activity context, View view) {
        AnalyticsTracker.trackLoginStart(AnalyticsTracker.AuthChannel.FACEBOOK);
        facebookLoginHelper.login(context);
    }

    /**
     * A new user panel provider is created before injecting, so presenter is set by the time
     * flatMap calls sendAuthRequest.
     */
    private void onAuthSuccess(Context context, AuthApi.AuthResponse response) {
        App.from(context).createUserPanelProvider();
        App.from(context).getUserPanelProvider().inject(this);
    }

    /**
     * Records a cancel event and clears the enabled flag. It then lets ApiErrors handle code 410
     * through listener.onServerError. Only when that returns false is the throwable sorted:
     * declined permissions show a long toast and a warning, a Facebook cancel is only logged, and
     * anything else goes to the default error handler.
     */
    private void handleFailure(Throwable throwable) {
        AnalyticsTracker.trackLoginCancel(AnalyticsTracker.AuthChannel.FACEBOOK);
        binding.setEnabled(false);
        if (!ApiErrors.handleErrorCode(throwable, 410, listener::onServerError)) {
            if (throwable instanceof FacebookLoginHelper.PermissionsDeclinedException) {
                Toast.makeText(
                        getContext(),
                        R.string.auth_facebook_permissions_declined,
                        Toast.LENGTH_LONG).show();
                Log2.warnThrowable(throwable);
            } else if (!(throwable instanceof FacebookLoginHelper.FacebookCancelledException)) {
                DefaultErrorHandler.forContext(getContext()).call(throwable);
            } else {
                Log2.warnThrowableFormat(throwable, "onFailed FacebookCancelledException");
            }
        }
    }

    private static void onSignUpClick(LoginListener listener, View view) {
        listener.onSignUpRequested();
    }

    private static void onEmailLoginClick(LoginListener listener, View view) {
        listener.onEmailLoginRequested();
    }

    /**
     * Emits the same response only after fetchAndRefresh completes; if the refresh fails,
     * onAuthError runs instead of onAuthResponse.
     */
    private Observable<AuthApi.AuthResponse> sendAuthRequest(AuthApi.AuthResponse authResponse) {
        return presenter.fetchAndRefresh()
                .andThen(Observable.just(authResponse));
    }

    private void onAuthResponse(AuthApi.AuthResponse authResponse) {
        onFacebookSuccess();
    }

    private void onAuthError(SettingsEntity entity, Throwable throwable) {
        handleLoginError(throwable, entity);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        facebookLoginHelper.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Any state that is neither authenticated nor an error throws IllegalStateException.
     */
    private void onAuthState(AuthState authState) {
        if (authState instanceof AuthenticatedState) {
            // The cast assumes that getValue() of a success state always holds a SettingsEntity.
            SettingsEntity entity = (SettingsEntity) ((AuthenticatedState) authState).getValue();
            Context context = getContext();
            // doOnNext runs before flatMap, so injection precedes the refresh. bindView drops the
            // chain on detach, and observeOn delivers both callbacks on the main thread.
            App.from(context).getCashbackProvider()
                    .authRepository()
                    .loginWithFacebookSession(entity)
                    .doOnNext(response -> onAuthSuccess(context, response))
                    .flatMap(this::sendAuthRequest)
                    .compose(RxLifecycleAndroid.bindView(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onAuthResponse, ex -> onAuthError(entity, ex));
        } else if (authState instanceof ErrorState) {
            // An error state skips the 400 check and goes straight to handleFailure.
            handleFailure(((ErrorState) authState).getError());
        } else {
            throw new IllegalStateException("Illegal auth state");
        }
    }

    private void notifySuccess(SettingsEntity entity) {
        listener.onLoggedIn(entity);
    }

    /**
     * An error from the results stream itself goes to the default error handler, not to
     * handleFailure.
     */
    private void observeLoginState() {
        facebookLoginHelper.results()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleAndroid.bindView(this))
                .subscribe(
                        this::onAuthState,
                        DefaultErrorHandler.forContext(getContext())
                );

    }

    /**
     * onLoggedIn is called on the HTTP 400 path, onLoginComplete after the full success path, and
     * onServerError for code 410.
     */
    public interface LoginListener {

        void onLoggedIn(SettingsEntity entity);

        void onLoginComplete();

        void onSignUpRequested();

        void onEmailLoginRequested();

        void onServerError(String errorCode);
    }
}
