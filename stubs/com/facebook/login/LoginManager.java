// Stand-in for the Facebook Android SDK (com.facebook), which can't run here (login and the Graph
// API need Facebook's servers): login. There is no Facebook login dialog here: what the dialog
// returns comes from a LoginDialog that a test (or the start command) sets with setLoginDialog — a
// user's own profile and answers to the permissions, a cancel, or an error. Without one, the dialog
// is cancelled. As with the SDK, the outcome comes back as the activity's result (request code
// 64206): the activity's onActivityResult hands it to its CallbackManager, which calls the
// registered FacebookCallback.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private static volatile LoginDialog loginDialog;

    // The outcome of the last login dialog, until the activity result takes it.
    private DialogResult pendingResult;
    private List<String> pendingPermissions = Collections.emptyList();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** Test hook: what the login dialog returns (null: the user cancels it). */
    public static void setLoginDialog(LoginDialog dialog) {
        loginDialog = dialog;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        if (!(callbackManager instanceof CallbackManager.Impl)) {
            throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        }
        ((CallbackManager.Impl) callbackManager).registerLoginCallback((resultCode, data) -> {
            DialogResult result;
            List<String> asked;
            synchronized (this) {
                result = pendingResult;
                asked = pendingPermissions;
                pendingResult = null;
            }
            if (result == null) {
                return false;
            }
            deliver(callback, result, asked);
            return true;
        });
    }

    public void unregisterCallback(CallbackManager callbackManager) {
        if (callbackManager instanceof CallbackManager.Impl) {
            ((CallbackManager.Impl) callbackManager).unregisterLoginCallback();
        }
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        LoginDialog dialog = loginDialog;
        DialogResult result = dialog == null ? DialogResult.cancel() : dialog.show(activity, permissions);
        synchronized (this) {
            pendingResult = result;
            pendingPermissions = new ArrayList<>(permissions);
        }
        int resultCode = result.cancelled ? Activity.RESULT_CANCELED : Activity.RESULT_OK;
        new Handler(Looper.getMainLooper()).post(() -> sendActivityResult(activity, resultCode));
    }

    /** Delivers the login screen's result to the activity, as the platform does when it closes. */
    private static void sendActivityResult(Activity activity, int resultCode) {
        try {
            Method method = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            method.setAccessible(true);
            method.invoke(activity, CallbackManager.ActivityResultCallback.LOGIN_REQUEST_CODE, resultCode, new Intent());
        } catch (ReflectiveOperationException e) {
            throw new FacebookException("Can't deliver the login result", e);
        }
    }

    private static void deliver(FacebookCallback<LoginResult> target, DialogResult result, Collection<String> asked) {
        if (result.cancelled) {
            target.onCancel();
            return;
        }
        if (result.error != null) {
            target.onError(new FacebookException(result.error));
            return;
        }
        Set<String> granted = new HashSet<>(asked);
        granted.removeAll(result.declined);
        Set<String> declined = new HashSet<>(asked);
        declined.retainAll(result.declined);
        // One token per Facebook user, so the backend stand-in knows a user who signed up with it.
        String token = UUID.nameUUIDFromBytes(("facebook:" + result.profile.optString("id")).getBytes()).toString().replace("-", "");
        AccessToken accessToken = new AccessToken(token, "stand-in", result.profile.optString("id"), granted, declined);
        GraphRequest.putProfile(token, result.profile);
        AccessToken.setCurrentAccessToken(accessToken);
        target.onSuccess(new LoginResult(accessToken, Collections.unmodifiableSet(granted),
                Collections.unmodifiableSet(declined)));
    }

    /** The stand-in for the login dialog: what the user does in it. */
    public interface LoginDialog {
        DialogResult show(Activity activity, Collection<String> permissions);
    }

    public static final class DialogResult {
        final boolean cancelled;
        final String error;
        final JSONObject profile;
        final Set<String> declined;

        private DialogResult(boolean cancelled, String error, JSONObject profile, Set<String> declined) {
            this.cancelled = cancelled;
            this.error = error;
            this.profile = profile;
            this.declined = declined;
        }

        /** The user logs in as this profile and declines the given permissions. */
        public static DialogResult user(String id, String firstName, String lastName, String email,
                                        String... declinedPermissions) {
            JSONObject profile = new JSONObject();
            try {
                profile.put("id", id);
                profile.put("first_name", firstName);
                profile.put("last_name", lastName);
                profile.put("name", firstName + " " + lastName);
                if (email != null) {
                    profile.put("email", email);
                }
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
            Set<String> declined = new HashSet<>();
            Collections.addAll(declined, declinedPermissions);
            return new DialogResult(false, null, profile, declined);
        }

        public static DialogResult cancel() {
            return new DialogResult(true, null, null, Collections.<String>emptySet());
        }

        public static DialogResult error(String message) {
            return new DialogResult(false, message, null, Collections.<String>emptySet());
        }
    }
}
