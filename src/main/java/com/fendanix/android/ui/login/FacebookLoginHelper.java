package com.fendanix.android.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import c6.a0_2;
import c6.i_2;
import c6.j_2;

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

import tn.f_2;
import tn.k_2;

/**
 * Runs Facebook login and the Graph "me" request, and reports every outcome as an AuthState:
 * either AuthenticatedState holding a SettingsEntity, or ErrorState.
 */
public class FacebookLoginHelper {

    private final yn.a_2 callback;
    private final List<String> permissions;
    /**
     * Replaced by each results() call.
     */
    private jo.b_2<AuthState> resultSubject = jo.b_2.b1();
    private final i_2 callbackManager;

    public FacebookLoginHelper(yn.a_2 showProgress, List<String> permissions) {
        this.callback = showProgress;
        this.permissions = permissions;
        callbackManager = i_2.a_2.a();
        LoginManager.i().q(callbackManager, new j_2<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                AccessToken token = loginResult.a();
                // Any declined permission ends the attempt with PermissionsDeclinedException. Only
                // a full grant goes on to the profile request.
                boolean isDeclined = !loginResult.b().isEmpty();
                if (!isDeclined) {
                    handleAccessToken(token);
                } else {
                    Exception ex = isDeclined ? new PermissionsDeclinedException() : new FacebookException();
                    resultSubject.c(new ErrorState(ex));
                }
            }

            @Override
            public void onCancel() {
                resultSubject.c(new ErrorState(new FacebookCancelledException()));
            }

            @Override
            public void a(FacebookException error) {
                resultSubject.c(new ErrorState(error));
            }

        });
    }

    /**
     * A null object fails with NoUserFoundException. optString returns "" for absent keys, so a
     * missing email leaves third empty, not null.
     */
    private static void onGraphResponse(AccessToken token, k_2 emitter, JSONObject object, a0_2 response) {
        if (object != null) {
            SettingsEntity s = new SettingsEntity();
            s.first = token.n();
            s.fourth = object.optString("first_name");
            s.fifth = object.optString("last_name");
            s.third = object.optString("email");
            s.second = object.optString("id");
            emitter.c(new AuthenticatedState<>(s));
        } else {
            emitter.b(new NoUserFoundException());
        }
    }

    private static void requestUserInfo(AccessToken token, k_2 emitter) {

        GraphRequest request = GraphRequest.newMeRequest(
                token,
                (object, response) -> onGraphResponse(token, emitter, object, response)
        );
        Bundle parameters = new Bundle();
        // These field names must match the keys read in onGraphResponse.
        parameters.putString("fields", "id,first_name,last_name,email");
        request.setParameters(parameters);
        request.k();
    }

    private f_2<AuthState> fetchUser(AccessToken token) {
        return tn.j_2.c(emitter -> requestUserInfo(token, emitter))
                .s();
    }

    /**
     * Failures become ErrorState values, so they arrive through results like any other outcome.
     */
    void handleAccessToken(AccessToken token) {
        fetchUser(token)
                .H0(ho.a_2.c())
                .k0(wn.a_2.b())
                .G(callback)
                .p0(ErrorState::new)
                .F0(this::emitResult);
    }

    public void login(Activity activity) {
        LoginManager.i().m();
        LoginManager.i().l(activity, permissions);
    }

    /**
     * Each call replaces the field. Later results reach only the stream returned by the latest
     * call, not streams returned earlier.
     */
    public f_2<AuthState> results() {
        resultSubject = jo.b_2.b1();
        return resultSubject.b();
    }

    private void emitResult(AuthState authState) {
        resultSubject.c(authState);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Marker types, told apart by instanceof in AuthActivity.handleError.
     */
    public static class FacebookCancelledException extends Exception {
    }

    public static class NoUserFoundException extends Exception {
    }

    public static class PermissionsDeclinedException extends Exception {
    }
}
