/*
 * Wraps the AuthApi calls and saves the session locally through storeSession on each successful
 * response: the token and email go into UserPrefs, the last user email and global id go into
 * AppPrefs, and the email goes to analytics. The Session methods and registerSession save whatever
 * account the server returns. The Verified methods first pass the response through verifyUserId
 * and save it only if its user id matches the one in UserStore. Saving runs in doOnNext, so it
 * happens only when the returned Observable is subscribed and emits, and always before downstream
 * subscribers see the response.
 */
package com.fendanix.android.cashback.data.network.auth;

import com.fendanix.android.analytics.AnalyticsTracker;
import com.fendanix.android.cashback.data.network.auth.AuthApi.AuthResponse;
import com.fendanix.android.cashback.data.network.auth.AuthApi.EmailLoginBody;
import com.fendanix.android.cashback.data.network.auth.AuthApi.FacebookLoginBody;
import com.fendanix.android.cashback.data.network.auth.AuthApi.RegisterBody;
import com.fendanix.android.cashback.data.prefs.AppPrefs;
import com.fendanix.android.cashback.data.prefs.UserPrefs;

import app.model.DeviceInfo;

import app.user.UserStore;

import cashback.DeviceInfoProvider;

import entity.SettingsEntity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.version.VersionProvider;

import kotlin.Unit;

import rx.Observable;

public final class AuthRepository {
    private final AuthApi api;
    private final AppPrefs appPrefs;
    private final UserPrefs userPrefs;
    private final UserStore userManager;
    private final VersionProvider versionProvider;
    private final DeviceInfoProvider metadataManager;

    public AuthRepository(
            AuthApi api,
            AppPrefs appPrefs,
            UserPrefs userPrefs,
            UserStore userManager,
            VersionProvider versionProvider,
            DeviceInfoProvider metadataManager) {
        // Fails fast on any null dependency at construction, so the methods below never check
        // these fields.
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(appPrefs, "appPrefs");
        Intrinsics.checkNotNullParameter(userPrefs, "userPrefs");
        Intrinsics.checkNotNullParameter(userManager, "userManager");
        Intrinsics.checkNotNullParameter(versionProvider, "versionProvider");
        Intrinsics.checkNotNullParameter(metadataManager, "metadataManager");

        this.api = api;
        this.appPrefs = appPrefs;
        this.userPrefs = userPrefs;
        this.userManager = userManager;
        this.versionProvider = versionProvider;
        this.metadataManager = metadataManager;
    }

    public Observable<AuthResponse> loginWithEmailSession(EmailLoginBody body) {
        Intrinsics.checkNotNullParameter(body, "body");

        // Adapts storeSession to a one-argument Kotlin function. invoke casts its argument to
        // AuthResponse and returns Unit, because Function1 must return a value. The handler
        // classes below follow the same pattern.
        final class LoginSuccessHandler extends Lambda implements Function1 {
            LoginSuccessHandler() {
                super(1);
            }

            public final void onResult(AuthResponse user) {
                // The email saved comes from the request body, not from the server response.
                storeSession(user, body.email);
            }

            @Override
            public Object invoke(Object p) {
                this.onResult((AuthResponse) p);
                return Unit.INSTANCE;
            }
        }

        Function1 onLoggedIn = new LoginSuccessHandler();

        // doOnNext leaves the emitted value unchanged, so the caller receives the same
        // AuthResponse right after it has been stored.
        return api.loginWithEmail(body).doOnNext((user) -> {
            onLoggedIn.invoke(user);
        });
    }

    public Observable<AuthResponse> loginWithFacebookSession(SettingsEntity facebookUser) {
        Intrinsics.checkNotNullParameter(facebookUser, "facebookUser");

        // Device metadata is rebuilt on each call, with the app version converted to a string.
        DeviceInfo metadata = metadataManager.buildDeviceInfo(String.valueOf(versionProvider.getVersion()));
        // SettingsEntity.first is sent as the Facebook access token, and third is later saved as
        // the account email.
        FacebookLoginBody requestBody = new AuthApi.FacebookLoginBody(facebookUser.first, metadata);

        final class FacebookLoginHandler extends Lambda implements Function1 {
            FacebookLoginHandler() {
                super(1);
            }

            public final void onResult(AuthResponse user) {
                storeSession(user, facebookUser.third);
            }

            @Override
            public Object invoke(Object p) {
                this.onResult((AuthResponse) p);
                return Unit.INSTANCE;
            }
        }

        Function1 onLoggedIn = new FacebookLoginHandler();

        return api.loginWithFacebook(requestBody).doOnNext((user) -> {
            onLoggedIn.invoke(user);
        });
    }

    public Observable<AuthResponse> loginWithEmailVerified(EmailLoginBody body) {
        Intrinsics.checkNotNullParameter(body, "body");

        // Maps a response to the Observable returned by verifyUserId, so the flatMap below either
        // passes the response on or turns the stream into an error.
        final class EmailVerifier extends Lambda<Observable<AuthResponse>>
                implements Function1<AuthResponse, Observable<AuthResponse>> {
            EmailVerifier() {
                super(1);
            }

            @Override
            public final Observable<AuthResponse> invoke(AuthResponse user) {
                return verifyUserId(user);
            }
        }

        Function1<AuthResponse, Observable<AuthResponse>> verify = new EmailVerifier();

        final class EmailSuccessHandler extends Lambda implements Function1 {
            EmailSuccessHandler() {
                super(1);
            }

            public final void onResult(AuthResponse user) {
                storeSession(user, body.email);
            }

            @Override
            public Object invoke(Object p) {
                this.onResult((AuthResponse) p);
                return Unit.INSTANCE;
            }
        }

        Function1 onVerified = new EmailSuccessHandler();

        // Verification comes before storing. If verifyUserId emits an error, doOnNext is skipped
        // and nothing from the mismatched account is written.
        return api.loginWithEmail(body).flatMap((user) -> {
            return verify.invoke(user);
        }).doOnNext((user) -> {
            onVerified.invoke(user);
        });
    }

    public Observable<AuthResponse> loginWithFacebookVerified(SettingsEntity user) {
        Intrinsics.checkNotNullParameter(user, "user");

        DeviceInfo metadata = metadataManager.buildDeviceInfo(String.valueOf(versionProvider.getVersion()));
        FacebookLoginBody requestBody = new AuthApi.FacebookLoginBody(user.first, metadata);

        final class FacebookVerifier extends Lambda<Observable<AuthResponse>>
                implements Function1<AuthResponse, Observable<AuthResponse>> {
            FacebookVerifier() {
                super(1);
            }

            @Override
            public final Observable<AuthResponse> invoke(AuthResponse response) {
                return verifyUserId(response);
            }
        }

        Function1<AuthResponse, Observable<AuthResponse>> verify = new FacebookVerifier();

        final class FacebookVerifiedHandler extends Lambda implements Function1 {
            FacebookVerifiedHandler() {
                super(1);
            }

            public final void onResult(AuthResponse response) {
                storeSession(response, user.third);
            }

            @Override
            public Object invoke(Object p) {
                this.onResult((AuthResponse) p);
                return Unit.INSTANCE;
            }
        }

        Function1 onVerified = new FacebookVerifiedHandler();

        // Same order as loginWithEmailVerified; the email saved here comes from user.third, not
        // from the response.
        return api.loginWithFacebook(requestBody).flatMap((response) -> {
            return verify.invoke(response);
        }).doOnNext((response) -> {
            onVerified.invoke(response);
        });
    }

    public Observable<AuthResponse> registerSession(RegisterBody body) {
        Intrinsics.checkNotNullParameter(body, "body");

        final class RegisterHandler extends Lambda implements Function1 {
            RegisterHandler() {
                super(1);
            }

            public final void onResult(AuthResponse user) {
                storeSession(user, body.email);
            }

            @Override
            public Object invoke(Object p) {
                this.onResult((AuthResponse) p);
                return Unit.INSTANCE;
            }
        }

        Function1 onRegistered = new RegisterHandler();

        // Registration saves the session immediately, without checking the account against
        // UserStore.
        return api.register(body).doOnNext((user) -> {
            onRegistered.invoke(user);
        });
    }

    /**
     * The writes happen one after another, not all at once. If response.user is null, the token
     * and email are already written when the last line throws, and RxJava delivers that exception
     * to the subscriber as onError.
     */
    private void storeSession(AuthResponse response, String email) {
        this.userPrefs.security(response.security);
        this.userPrefs.email(email);
        // Analytics gets the same email string that is saved, including null if the request had
        // none set.
        AnalyticsTracker.trackEmail(email);
        this.appPrefs.lastUser(email);
        this.appPrefs.lastUserGlobalId(response.user.globalId);
    }

    // Fails the login when the returned account is not the one currently held by the user store.
    private Observable<AuthResponse> verifyUserId(AuthResponse response) {
        return response.user.id == userManager.requireUser().id ?
                Observable.just(response) :
                Observable.error(new IllegalStateException("Invalid user id"));
    }
}
