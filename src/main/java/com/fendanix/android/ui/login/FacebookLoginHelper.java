/*
 * Wraps the Facebook SDK login so that its outcomes arrive as AuthState values on one Rx stream.
 * The constructor registers a callback with the shared LoginManager. After login() starts the SDK
 * flow and the host forwards onActivityResult, the callback either reports an ErrorState or, with
 * an accepted token, runs a Graph "me" request. The fields from that request are packed into a
 * SettingsEntity inside an AuthenticatedState. Every outcome is pushed into resultSubject, which
 * results() replaces on each call.
 */
package com.fendanix.android.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.GraphResponse;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import entity.SettingsEntity;

import java.util.List;

import org.json.JSONObject;

import state.AuthState;
import state.AuthenticatedState;
import state.ErrorState;

import rx.Observable;
import rx.SingleSubscriber;

public class FacebookLoginHelper {

    /**
     * Run when the user fetch is subscribed, before the Graph request goes out, so the host can
     * show progress.
     */
    private final rx.functions.Action0 callback;
    private final List<String> permissions;
    /**
     * Not final because results() swaps it. The SDK callback and emitResult read the field at emit
     * time, and a PublishSubject keeps no history, so outcomes emitted before anyone calls
     * results() are lost.
     */
    private rx.subjects.PublishSubject<AuthState> resultSubject = rx.subjects.PublishSubject.create();
    private final CallbackManager callbackManager;

    public FacebookLoginHelper(rx.functions.Action0 showProgress, List<String> permissions) {
        this.callback = showProgress;
        this.permissions = permissions;
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                AccessToken token = loginResult.getAccessToken();
                // Any permission refused in this login counts as a decline, even though a token
                // was returned.
                boolean isDeclined = !loginResult.getRecentlyDeniedPermissions().isEmpty();
                if (!isDeclined) {
                    handleAccessToken(token);
                } else {
                    Exception ex = isDeclined ? new PermissionsDeclinedException() : new FacebookException();
                    resultSubject.onNext(new ErrorState(ex));
                }
            }

            @Override
            public void onCancel() {
                resultSubject.onNext(new ErrorState(new FacebookCancelledException()));
            }

            @Override
            public void onError(FacebookException error) {
                resultSubject.onNext(new ErrorState(error));
            }

        });
    }

    /**
     * A null JSON object becomes a NoUserFoundException; handleAccessToken's onErrorReturn turns
     * that error into an ErrorState. Otherwise the token string and the four profile fields fill
     * the entity.
     */
    private static void onGraphResponse(AccessToken token, SingleSubscriber emitter, JSONObject object, GraphResponse response) {
        if (object != null) {
            SettingsEntity s = new SettingsEntity();
            s.first = token.getToken();
            s.fourth = object.optString("first_name");
            s.fifth = object.optString("last_name");
            s.third = object.optString("email");
            s.second = object.optString("id");
            emitter.onSuccess(new AuthenticatedState<>(s));
        } else {
            emitter.onError(new NoUserFoundException());
        }
    }

    private static void requestUserInfo(AccessToken token, SingleSubscriber emitter) {

        GraphRequest request = GraphRequest.newMeRequest(
                token,
                (object, response) -> onGraphResponse(token, emitter, object, response)
        );
        Bundle parameters = new Bundle();
        // Restricts the response to the four fields that onGraphResponse reads.
        parameters.putString("fields", "id,first_name,last_name,email");
        request.setParameters(parameters);
        // Runs asynchronously, so the Single completes only when the Graph callback calls the
        // emitter.
        request.executeAsync();
    }

    private Observable<AuthState> fetchUser(AccessToken token) {
        return rx.Single.<AuthState>create(emitter -> requestUserInfo(token, emitter))
                .toObservable();
    }

    void handleAccessToken(AccessToken token) {
        // onErrorReturn wraps any failure in an ErrorState, so this stream never errors and the
        // subscribe call needs no error handler.
        fetchUser(token)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(callback)
                .onErrorReturn(ErrorState::new)
                .subscribe(this::emitResult);
    }

    public void login(Activity activity) {
        // Logging out first means an earlier Facebook session is not reused for the new login.
        LoginManager.getInstance().logOut();
        LoginManager.getInstance().logInWithReadPermissions(activity, permissions);
    }

    public Observable<AuthState> results() {
        resultSubject = rx.subjects.PublishSubject.create();
        return resultSubject.asObservable();
    }

    private void emitResult(AuthState authState) {
        resultSubject.onNext(authState);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public static class FacebookCancelledException extends Exception {
    }

    public static class NoUserFoundException extends Exception {
    }

    public static class PermissionsDeclinedException extends Exception {
    }
}
