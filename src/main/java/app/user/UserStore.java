/*
 * Persists one User as a Gson JSON string under the preference key "user". getUser returns null
 * when nothing is stored, and requireUser turns that case into an IllegalStateException.
 * updateUser chains requireUser, the caller's action and saveUser, so the change is written back.
 */
package app.user;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.fendanix.android.cashback.data.prefs.UserPrefs;

import entity.User;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserStore {
    public static final Companion companion = new Companion(null);
    private final Gson gson;
    private final SharedPreferences preferences;

    public UserStore(Gson gson, UserPrefs prefs) {
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        this.gson = gson;
        SharedPreferences sharedPreferences = prefs.get();
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "get(...)");
        this.preferences = sharedPreferences;
    }
    public final User getUser() {
        String userJson = this.preferences.getString("user", null);
        if (userJson != null) {
            // Every call parses a new User, so edits to a returned object are not stored until
            // saveUser.
            return gson.fromJson(userJson, User.class);
        }
        return null;
    }

    public final void updateUser(rx.functions.Action1<User> action) {
        Intrinsics.checkNotNullParameter(action, "action");
        User user = requireUser();
        action.call(user);
        saveUser(user);
    }

    public final User requireUser() {
        User user = getUser();
        if (user != null) {
            return user;
        }
        throw new IllegalStateException("User can't be null");
    }

    public final void saveUser(User user) {
        Intrinsics.checkNotNullParameter(user, "user");
        // apply updates the in-memory preferences at once and writes to disk in the background,
        // replacing any earlier user.
        this.preferences.edit().putString("user", this.gson.toJson(user)).apply();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultArgsMarker) {
            this();
        }
    }
}
