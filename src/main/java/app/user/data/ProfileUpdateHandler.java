/*
 * Runs on each User that a profile fetch emits. It records in UserPrefs when a stored warned user
 * comes back unwarned, saves the new user along with its full name and global id, then sends its
 * id, type, locale, names, email and rank name to AnalyticsTracker. UserRepository creates it with
 * itself and reaches its private fields through static accessors.
 */
package app.user.data;

import com.fendanix.android.analytics.AnalyticsTracker;

import entity.User;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Locale;

import kotlin.Unit;

final class ProfileUpdateHandler extends Lambda implements Function1 {
    final UserRepository repository;

    ProfileUpdateHandler(UserRepository repository) {
        super(1);
        this.repository = repository;
    }

    public final void applyUser(User user) {
        // The stored user has to be read before saveUser below replaces it. Otherwise the warned
        // check would compare the new user with itself.
        User storedUser = UserRepository.getUserManager(repository).getUser();
        // Flag the user as unwarned once a previous warning has been lifted.
        if (storedUser != null && storedUser.warned && !user.warned) {
            UserRepository.getUserPrefs(repository).unwarned(true);
        }
        UserRepository.getUserManager(repository).saveUser(user);
        UserRepository.getAppPrefs(repository).lastUserFullName(user.getFullName());
        UserRepository.getAppPrefs(repository).lastUserGlobalId(user.globalId);

        // Update the analytics
        AnalyticsTracker.trackUserId(String.valueOf(user.id));
        String typeName = user.type.name();
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        // The enum constant's name is lowercased with the device's default locale, so a constant
        // named ABC is tracked as abc.
        String typeLower = typeName.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(typeLower, "this as java.lang.String).toLowerCase(locale)");
        AnalyticsTracker.trackType(typeLower);
        AnalyticsTracker.trackLocale(user.locale);
        AnalyticsTracker.trackFirstName(user.firstName);
        AnalyticsTracker.trackLastName(user.lastName);
        AnalyticsTracker.trackFullName(user.getFullName());
        // The email comes from UserPrefs, not from the User being applied.
        AnalyticsTracker.trackEmail(UserRepository.getUserPrefs(repository).email());
        AnalyticsTracker.trackLevelStatusName(user.rank.name);
    }

    /**
     * Function1 entry point called from doOnNext in UserRepository. An argument that is not a User
     * fails with ClassCastException, and the result is always Unit.
     */
    public Object invoke(Object value) {
        applyUser((User) value);
        return Unit.INSTANCE;
    }
}
