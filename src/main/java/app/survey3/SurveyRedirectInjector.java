/*
 * Injects a ReminderCallback into the redirect activity's couponLauncher field, taking a fresh
 * value from the provider on each injectMembers call.
 */
package app.survey3;

import javax.inject.Provider;

import com.fendanix.android.common.surveys.ui.SurveyRedirectActivity;

import dagger.MembersInjector;

public final class SurveyRedirectInjector implements MembersInjector<SurveyRedirectActivity> {
    private final Provider<ReminderCallback> reminderCallbackProvider;

    public SurveyRedirectInjector(Provider<ReminderCallback> reminderCallbackProvider) {
        this.reminderCallbackProvider = reminderCallbackProvider;
    }

    @Override
    public void injectMembers(SurveyRedirectActivity instance) {
        inject(instance, reminderCallbackProvider.get());
    }

    
    /**
     * The static form lets callers assign a callback directly, without going through a provider.
     */
    public static void inject(SurveyRedirectActivity target, ReminderCallback reminderCallback) {
        target.couponLauncher = reminderCallback;
    }
}
