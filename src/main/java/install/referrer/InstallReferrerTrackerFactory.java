/*
 * Dagger factory for InstallReferrerTracker: each get() takes a Context and an AppPrefs from its
 * two providers and builds a new tracker, while newInstance lets callers build one directly from
 * values they already have.
 */
package install.referrer;

import android.content.Context;

import com.fendanix.android.cashback.data.prefs.AppPrefs;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class InstallReferrerTrackerFactory implements Factory<InstallReferrerTracker> {

    private final Provider<AppPrefs> appPrefsProvider;
    private final Provider<Context> contextProvider;

    /**
     * Arguments come in the order context then prefs, the same order newInstance passes them to
     * the tracker.
     */
    public InstallReferrerTrackerFactory(Provider<Context> contextProvider, Provider<AppPrefs> appPrefsProvider) {
        this.contextProvider = contextProvider;
        this.appPrefsProvider = appPrefsProvider;
    }

    public static InstallReferrerTrackerFactory create(Provider<Context> contextProvider, Provider<AppPrefs> appPrefsProvider) {
        return new InstallReferrerTrackerFactory(contextProvider, appPrefsProvider);
    }

    public static InstallReferrerTracker newInstance(Context context, AppPrefs appPrefs) {
        return new InstallReferrerTracker(context, appPrefs);
    }

    @Override
    public InstallReferrerTracker get() {
        // The providers are queried on every call, never cached in this factory.
        return newInstance(this.contextProvider.get(), this.appPrefsProvider.get());
    }
}
