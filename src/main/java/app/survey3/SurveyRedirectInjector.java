package app.survey3;

import com.fendanix.android.common.surveys.ui.SurveyRedirectActivity;

import dagger.MembersInjector;

public final class SurveyRedirectInjector implements MembersInjector<SurveyRedirectActivity> {
    
    public static void inject(SurveyRedirectActivity target, ReminderCallback reminderCallback) {
        // Assigns the given callback to the activity's couponLauncher field as is.
        target.couponLauncher = reminderCallback;
    }
}
