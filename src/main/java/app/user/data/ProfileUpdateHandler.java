package app.user.data;

import com.fendanix.android.analytics.AnalyticsTracker;

import entity.User;

import gk.l_2;

import hk.m_2;
import hk.n_2;

import java.util.Locale;

import tj.v_2;

final class ProfileUpdateHandler extends n_2 implements l_2 {
    final UserRepository repository;

    ProfileUpdateHandler(UserRepository repository) {
        super(1);
        this.repository = repository;
    }

    public final void applyUser(User user) {
        // The stored user must be read before saveUser replaces it below; otherwise the comparison
        // would see the new user and unwarned would not be set.
        User user1 = UserRepository.getUserManager(repository).getUser();
        // Flag the user as unwarned once a previous warning has been lifted.
        if (user1 != null && user1.warned && !user.warned) {
            UserRepository.getUserPrefs(repository).unwarned(true);
        }
        UserRepository.getUserManager(repository).saveUser((User) user);
        UserRepository.getAppPrefs(repository).lastUserFullName(user.getFullName());
        UserRepository.getAppPrefs(repository).lastUserGlobalId(user.globalId);

        // Update the analytics
        AnalyticsTracker.trackUserId(String.valueOf(user.id));
        String str = user.type.name();
        Locale locale = Locale.getDefault();
        m_2.e(locale, "getDefault(...)");
        // Lowercasing with the default locale can change letters: under a Turkish default, "I"
        // becomes a dotless "ı".
        String typeLower = str.toLowerCase(locale);
        m_2.e(typeLower, "this as java.lang.String).toLowerCase(locale)");
        AnalyticsTracker.trackType(typeLower);
        AnalyticsTracker.trackLocale(user.locale);
        AnalyticsTracker.trackFirstName(user.firstName);
        AnalyticsTracker.trackLastName(user.lastName);
        AnalyticsTracker.trackFullName(user.getFullName());
        // The tracked email comes from userPrefs, not from the User.
        AnalyticsTracker.trackEmail(UserRepository.getUserPrefs(repository).email());
        AnalyticsTracker.trackRank(user.rank.level);
    }

    public Object invoke(Object value) {
        applyUser((User) value);
        return v_2.a;
    }
}
